/*
 * Shows the end-of-exam report: onCreate binds the views, registers with the EventBus, reads the
 * Title, Time and QuestionNum extras and, for the 每日一练 title, fills the counts, time and 正确率 ring
 * through initDay. The two exit buttons post a sticky StringEvent (id 201 or 200) before
 * finishing, so a subscriber that registers later still receives it. The back layout only
 * finishes. Registration in onCreate is paired with unregistration in onDestroy.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.roundprogressbar.RoundProgressBar;

import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.ExaminationMessageVO;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模考结束
 */
public class ExaminationReportActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;


    @BindView(R.id.QuestionCount)
    public TextView QuestionCount;
    @BindView(R.id.WrongCount)
    public TextView WrongCount;
    @BindView(R.id.Time)
    public TextView Time;
    @BindView(R.id.pr)
    public ProgressBar progressBar;
    @BindView(R.id.Count)
    public TextView Count;
    @BindView(R.id.prs)
    public RoundProgressBar roundProgressBar;

    /**
     * Intent extras read once in onCreate; Title picks which report initialiser runs.
     */
    private String Title;
    /**
     * Seconds shown in the daily-practice time; 0 when the extra is absent, and likewise for
     * QuestionNum.
     */
    private int DayTime;

    private int QuestionNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_report);
        // ButterKnife.bind must come after setContentView, because the views are looked up in the
        // layout that has just been set.
        ButterKnife.bind(this);
        // EventBus.register needs at least one @Subscribe method in this class, and the
        // ExaminationReport subscriber below supplies it.
        EventBus.getDefault().register(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        Title = getIntent().getStringExtra("Title");
        DayTime = getIntent().getIntExtra("Time", 0);
        QuestionNum = getIntent().getIntExtra("QuestionNum", 0);
        tvTitle.setText("考试报告");



        // Only the 每日一练 title has an initialiser; with any other title, every view keeps its
        // layout value except tvTitle.
        switch (Title) {
            case "每日一练":
                initDay();
                break;
        }

    }

    /**
     * 每日一练初始化
     */
    private void initDay() {
        QuestionCount.setText("10");
        WrongCount.setText(QuestionNum + "");
        // QuestionNum counts the wrong answers, so the 正确率 ring is filled with the right ones. The
        // float cast avoids integer division, and the fixed 10 matches the "10" total shown above.
        // For example, 3 wrong gives 0.7, so the progress is 70 of 100.
        float value = ((float) (10 - QuestionNum)) / 10;
        float percent = value * 100;
        roundProgressBar.setCurrentProgress(percent);
        roundProgressBar.setMaxProgress(100);


        roundProgressBar.setThirdText("正确率");
        // DayTime gets a 秒 suffix, so 45 shows as 45秒.
        Time.setText(DayTime + "秒");


    }

    @OnClick(R.id.tvOut)
    void out() {
        //发送
        EventBus.getDefault().postSticky(new StringEvent(201, ""));
        this.finish();
    }

    @OnClick(R.id.tvBack)
    void back() {
        // Same sticky delivery as out, but with id 200, which leads back to the home page.
        EventBus.getDefault().postSticky(new StringEvent(200, ""));
        //返回首页
        this.finish();

    }

    @OnClick(R.id.layoutBack)
    void backs() {
        this.finish();
    }

    /**
     * 获取交卷
     */
    private void getHandPapers() {
        // Asks for the hand-in result of the stored user and fills the question count, wrong
        // count, time and accuracy text from the first entry of the returned list.
        HttpClient.GetHandPapers(SharedPreferencesUtils.getUserId(), new HttpCallback<ExaminationMessageVO>() {
            @Override
            public void onSuccess(ExaminationMessageVO data) {
                QuestionCount.setText(data.getD().getList().get(0).getTotal() + "");
                WrongCount.setText(data.getD().getList().get(0).getWrongtopic() + "");
                Time.setText(data.getD().getList().get(0).getDateTimes() + "");
                Count.setText(data.getD().getList().get(0).getTotalAccuracy() + "");
                double accuracy = Double.parseDouble(data.getD().getList().get(0).getTotalAccuracy().replace("%", ""));

                progressBar.setMax(100);

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExaminationReport(StringEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate, so the bus stops holding and calling this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }


}
