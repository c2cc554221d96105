/*
 * Shows the user's points total above two tabs, daily tasks and the points shop. The total comes
 * from the "score" intent extra. InitView builds both fragments with their titles and links the
 * tab bar to the pager, and a separate button opens the credit details screen.
 */
package net.velridex.accounting;

import android.content.Intent;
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

import net.velridex.accounting.fragment.DailyTasksFragment;
import net.velridex.accounting.fragment.IntegralShopFragment;
import net.velridex.accounting.utils.MyPagerAdapter;
import net.velridex.accounting.utils.StatusBarUtil;

public class MyIntegralActivity extends AppCompatActivity {

    @BindView(R.id.tbMyIntegral)
    public XTabLayout  tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager   viewPager;
    @BindView(R.id.tvDQB)
    public TextView    tvDQB;
    @BindView(R.id.tvTitle)
    public TextView    tvTitle;
    private String score;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        score = getIntent().getStringExtra("score");
        // If the extra is missing, string concatenation prints the word null after the label.
        tvDQB.setText("当前累计积分："+score);
        tvTitle.setText("积分");
        InitView();
    }

    private void InitView(){
        // Titles and fragments are added in the same order, so index 0 pairs daily tasks with its
        // title and index 1 pairs the shop with its title.
        List<Fragment> fragments = new ArrayList<>();
        List<String> Title = new ArrayList<>();
        DailyTasksFragment dailyTasksFragment = new DailyTasksFragment();
        IntegralShopFragment integralShopFragment = new IntegralShopFragment();
        Title.add("每日任务");
        Title.add("积分商城");
        fragments.add(dailyTasksFragment);
        fragments.add(integralShopFragment);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),fragments,Title));
        // This must follow setAdapter, since the tab bar builds its tabs from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);
    }
    @OnClick(R.id.goCredit)
    void goCredit(){
        // Opens credit details without passing the score or any other extra.
        Intent intent = new Intent(getApplicationContext(), CreditDetailsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.layoutBack)
    void back(){
        finish();
    }
}
