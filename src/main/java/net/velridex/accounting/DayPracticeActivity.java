/*
 * Menu screen for daily practice. Its two buttons both open ExaminationActivity and differ only in
 * the "Title" string extra they pass, and the back control closes the screen.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.examination.ExaminationActivity;
import net.velridex.accounting.utils.StatusBarUtil;

public class DayPracticeActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_practice);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true, false);
        tvTitle.setText("每日一练");
    }
    @OnClick(R.id.tvDay)
    void day(){
        Intent intent = new Intent(this, ExaminationActivity.class);
        intent.putExtra("Title","每日一练今天");
        startActivity(intent);
    }
    @OnClick(R.id.tvAll)
    void All(){
        Intent intent = new Intent(this, ExaminationActivity.class);
        intent.putExtra("Title","每日一练全部");
        startActivity(intent);
    }
    /**
     * Bound to layoutBack, so the layout must contain a view with that id or binding fails.
     */
    @OnClick(R.id.layoutBack)
    void back(){
        finish();
    }
}
