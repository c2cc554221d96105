/*
 * Hosts the study screen as two swipeable tabs, appointments and courses. onCreate binds the views
 * and styles the status bar. InitView then creates one fragment per tab and a matching title in
 * the same order, hands both lists to the pager adapter, and links the tab bar to the pager so
 * tapping and swiping stay in step.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import net.velridex.accounting.fragment.MyAppointmentFragment;
import net.velridex.accounting.fragment.MyCourseFragment;
import net.velridex.accounting.utils.MyPagerAdapter;
import net.velridex.accounting.utils.StatusBarUtil;

/**
 *   我的学习
 */
public class MyStudyActivity extends AppCompatActivity {
    @BindView(R.id.tbStudy)
    public XTabLayout tbStudy;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tvTitle)
    public TextView  tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_study);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        tvTitle.setText("我的学习");
        InitView();
    }

    private void InitView(){
        List<Fragment> fragments = new ArrayList<>();
        List<String> Title = new ArrayList<>();
        MyAppointmentFragment myAppointmentFragment = new MyAppointmentFragment();
        MyCourseFragment myCourseFragment = new MyCourseFragment();
        // Titles must stay in the same order as the fragments added below, because index i of each
        // list describes the same tab.
        Title.add("我的预约");
        Title.add("我的课程");
        fragments.add(myAppointmentFragment);
        fragments.add(myCourseFragment);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),fragments,Title));
        // This runs after setAdapter so the tab bar can build its tabs from the adapter's titles.
        tbStudy.setupWithViewPager(viewPager);
    }

    /**
     * The back control in the shared title bar closes the screen.
     */
    @OnClick(R.id.layoutBack)
    void back(){
        finish();
    }
}
