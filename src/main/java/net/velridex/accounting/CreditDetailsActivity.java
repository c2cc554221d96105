/*
 * Shows a points-detail screen with two tabs. Each tab is a fragment in a ViewPager, served by
 * MyPagerAdapter from a list of fragments and a matching list of tab titles. The XTabLayout is
 * then tied to the pager, so swiping and tapping tabs stay in step.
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

import net.velridex.accounting.fragment.CollectRecordsFragment;
import net.velridex.accounting.fragment.ExchangeDetailsFragment;
import net.velridex.accounting.utils.MyPagerAdapter;
import net.velridex.accounting.utils.StatusBarUtil;

public class CreditDetailsActivity extends AppCompatActivity {
    @BindView(R.id.tbCreditDetails)
    public XTabLayout tbCreditDetails;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_details);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true, false);
        ButterKnife.bind(this);
        tvTitle.setText("积分明细");
        InitView();
    }
    @OnClick(R.id.layoutBack)
    void back(){
        finish();
    }
    /**
     * The title and fragments lists are parallel: the title at index i labels the fragment at
     * index i. Adding to one list without the other makes the two lists different lengths and
     * pairs titles with the wrong pages.
     */
    private void InitView() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> title = new ArrayList<>();
        CollectRecordsFragment collectRecordsFragment = new CollectRecordsFragment();
        ExchangeDetailsFragment exchangeDetailsFragment = new ExchangeDetailsFragment();
        // Tab 0 is the CollectRecordsFragment held in collectRecordsFragment, and tab 1 is the
        // ExchangeDetailsFragment.
        title.add("领取记录");
        title.add("兑换明细");
        fragments.add(collectRecordsFragment);
        fragments.add(exchangeDetailsFragment);
        // The support fragment manager is used because both fragments are androidx Fragment
        // instances.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, title));
        // Called after setAdapter so the tab layout has the pager's adapter in place when it is
        // linked.
        tbCreditDetails.setupWithViewPager(viewPager);
    }
}
