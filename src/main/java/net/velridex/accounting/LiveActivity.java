/*
 * Shows live broadcasts in four pages of a ViewPager, each under a tab of an XTabLayout. onCreate
 * sets the layout, makes the status bar transparent with light-bar styling, binds the views, sets
 * the title and then builds the pager in InitView(). Tapping the back layout finishes the
 * activity.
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

import net.velridex.accounting.fragment.AllLiveBroadcastFragment;
import net.velridex.accounting.fragment.LiveBroadcastNoticeFragment;
import net.velridex.accounting.fragment.LiveBroadcastedFragment;
import net.velridex.accounting.fragment.LiveBroadcastingFragment;
import net.velridex.accounting.utils.MyPagerAdapter;
import net.velridex.accounting.utils.StatusBarUtil;

public class LiveActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tbLiveBroadcast)
    public XTabLayout tbLiveBroadcast;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        // Binding follows setContentView and precedes both the setText call and InitView(),
        // because those use the bound fields.
        ButterKnife.bind(this);
        tvTitle.setText("直播");
        InitView();
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    private void InitView() {
        // MyPagerAdapter receives titles and fragments as two lists that are paired by index, so
        // title i labels fragment i and both lists must be filled in the same order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> title = new ArrayList<>();
        AllLiveBroadcastFragment allliveBroadcastFragment = new AllLiveBroadcastFragment();
        LiveBroadcastingFragment liveBroadcastingFragment = new LiveBroadcastingFragment();
        LiveBroadcastNoticeFragment liveBroadcastNoticeFragment = new LiveBroadcastNoticeFragment();
        LiveBroadcastedFragment liveBroadcastedFragment = new LiveBroadcastedFragment();
        // The four Chinese titles mean all, reserved, not started and ended.
        title.add("全部");
        title.add("已预约");
        title.add("未开始");
        title.add("已结束");
        fragments.add(allliveBroadcastFragment);
        fragments.add(liveBroadcastingFragment);
        fragments.add(liveBroadcastNoticeFragment);
        fragments.add(liveBroadcastedFragment);
        // Asks the tab layout to fit 5 tabs across, while only four tabs are added below.
        tbLiveBroadcast.setxTabDisplayNum(5);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, title));
        // setupWithViewPager takes its tabs from the pager's adapter, so it runs after setAdapter.
        tbLiveBroadcast.setupWithViewPager(viewPager);
    }
}
