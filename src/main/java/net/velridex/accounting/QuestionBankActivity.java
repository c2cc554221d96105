/*
 * Shows the chapter list for one course and opens five practice screens for it. The course id
 * arrives as the courseId intent extra and is used with the stored user id to fetch chapters. It
 * is also passed unchanged to every screen this activity starts. The chapter list is fetched in
 * onCreate and again in every onResume, so it is rebuilt whenever the user returns here.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.velridex.accounting.adapter.ChapterAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.ChapterVO;

public class QuestionBankActivity extends AppCompatActivity {

    @BindView(R.id.rvChapter)
    public RecyclerView rvChapter;
    /**
     * Replaced as a whole on each successful fetch; it is null until the first response arrives.
     */
    private List<ChapterVO.DBean.ListBean> listBeans;
    private ChapterAdapter chapterAdapter;
    private String courseId;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true,false);
        // The layout manager is set before any fetch, so the adapter installed later can lay out
        // rows at once.
        rvChapter.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        tvTitle.setText("题库");
        // getStringExtra returns null when the starter left out the extra, and that null is then
        // sent to the server and passed on to the next screens.
        courseId = getIntent().getStringExtra("courseId");
        getChapterList();
    }

    private void getChapterList() {
        HttpClient.getChapterList(SharedPreferencesUtils.getUserId(), courseId, new HttpCallback<ChapterVO>() {
            @Override
            public void onSuccess(ChapterVO chapterVO) {
                // A new adapter is built on each success instead of updating the old one, so the
                // list shows exactly the latest response.
                listBeans = chapterVO.getD().getList();
                chapterAdapter = new ChapterAdapter(R.layout.chapter_item, listBeans, QuestionBankActivity.this);
                rvChapter.setAdapter(chapterAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
    @OnClick(R.id.layoutBack)
    void finished() {
        finish();
    }
    @OnClick(R.id.layoutTest)
    void goTest() {
        Intent intent = new Intent(getApplicationContext(), SimulationActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
    }
    @OnClick(R.id.layoutRealTest)
    void goRealTest() {
        Intent intent = new Intent(getApplicationContext(), RealTestActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
    }
    @OnClick(R.id.layoutWrongTest)
    void goWrongTest() {
        Intent intent = new Intent(getApplicationContext(), WrongQuestionSetActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
    }

    @OnClick(R.id.layoutTagTest)
    void goTagTest() {
        Intent intent = new Intent(getApplicationContext(), LableQuestionSetActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
    }


    /**
     * onResume also runs right after onCreate, so a fresh launch sends two chapter requests. Later
     * calls refresh the list after the user comes back from a practice screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getChapterList();
    }

    @OnClick(R.id.layoutDayTest)
    void goDayTest() {
        Intent intent = new Intent(QuestionBankActivity.this, DayPracticeActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
    }

}
