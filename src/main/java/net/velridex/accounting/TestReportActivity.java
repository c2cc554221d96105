/*
 * Shows the report for a finished test. onCreate reads the Title, RecordId, UserTime and TestName
 * extras, then submits the record to one of two endpoints chosen by Title. Either response fills
 * the score and the time spent. tvBack and tvOut finish the screen and post sticky StringEvents
 * with codes 200 and 201, so other subscribed screens can react; layoutBack only finishes.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.StringEvent;
import net.velridex.accounting.vo.TestReportVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试报告
 */
public class TestReportActivity extends AppCompatActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvReportName)
    public TextView tvReportName;
    @BindView(R.id.tvScore)
    public TextView tvScore;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    private String RecordId;
    private String Title;
    /**
     * Defaults to 0 when the extra is missing and is passed unchanged to whichever submit call
     * runs.
     */
    private int UserTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_report);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        EventBus.getDefault().register(this);
        Title = getIntent().getStringExtra("Title");
        RecordId = getIntent().getStringExtra("RecordId");
        UserTime = getIntent().getIntExtra("UserTime", 0);
        String TestName = getIntent().getStringExtra("TestName");
        tvReportName.setText(TestName);
        // Title chooses the submit endpoint: 模拟测试 submits a level test and 历年真题 submits a stage
        // test. Any other title submits nothing, and the score views keep their layout text.
        switch (Title) {
            case "模拟测试":
                SubmitLevelTest();
                break;
            case "历年真题":
                SubmitStageTset();
                break;
        }
        tvTitle.setText("考试报告");
    }

    /**
     * 试题报告
     */
    private void SubmitStageTset() {
        HttpClient.SubmitStageTset(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getRealName(), RecordId, UserTime, new HttpCallback<TestReportVO>() {
            @Override
            public void onSuccess(TestReportVO data) {
                // Appends the 分 unit to the returned score, so a score of 85 shows as "85分".
                tvScore.setText(data.getD().getResult().getScore() + "分");
                tvTime.setText("做题时长：" + data.getD().getResult().getUseTime());
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * 关卡考试报告
     */
    private void SubmitLevelTest() {
        HttpClient.SubmitLevelTest(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getRealName(), RecordId, UserTime, new HttpCallback<TestReportVO>() {
            @Override
            public void onSuccess(TestReportVO data) {
                tvScore.setText(data.getD().getResult().getScore() + "分");
                tvTime.setText("做题时长：" + data.getD().getResult().getUseTime());
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExaminationReport(StringEvent stringEvent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tvBack)
    void back1() {
        this.finish();
        // Posted sticky, so EventBus keeps this last StringEvent for sticky subscribers that
        // register later, and also delivers it now to registered subscribers such as
        // SimulationActivity.jie.
        EventBus.getDefault().postSticky(new StringEvent(200, ""));
    }

    /**
     * 退出
     */
    @OnClick(R.id.tvOut)
    void out() {
        this.finish();
        // Code 201, unlike the 200 sent by back1, lets subscribers tell leaving apart from
        // returning.
        EventBus.getDefault().postSticky(new StringEvent(201, ""));
    }

    @OnClick(R.id.layoutBack)
    void back() {
        this.finish();
    }


}
