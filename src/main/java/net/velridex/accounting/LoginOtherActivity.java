/*
 * Hosts the other login screen: a ViewPager holds a password-login page and a
 * verification-code-login page, each under a tab of an XTabLayout. It also has a back control that
 * finishes the activity and a link that opens RegisterActivity. onCreate sets the layout and
 * status bar, binds the views, and then initFragment() pairs the titles with their fragments.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import net.velridex.accounting.fragment.CodeFragment;
import net.velridex.accounting.fragment.PassWordFragment;
import net.velridex.accounting.utils.MyPagerAdapter;
import net.velridex.accounting.utils.StatusBarUtil;

public class LoginOtherActivity extends AppCompatActivity {

    @BindView(R.id.tbLogin)
    public XTabLayout tbLogin;
    @BindView(R.id.vpLogin)
    public ViewPager vpLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_other);
        StatusBarUtil.transparencyBar(LoginOtherActivity.this);
        StatusBarUtil.setLightStatusBar(LoginOtherActivity.this, true, false);
        // Binding must come before initFragment(), which uses vpLogin and tbLogin.
        ButterKnife.bind(this);

        initFragment();
    }

    public void initFragment() {
        // Titles match the fragments by index: account-and-password login labels PassWordFragment,
        // and verification-code login labels CodeFragment.
        List<String> title = new ArrayList<>();
        title.add("账号密码登录");
        title.add("验证码登录");
        List<Fragment> fragmentList = new ArrayList<>();
        PassWordFragment passWordFragment = new PassWordFragment();
        CodeFragment codeFragment = new CodeFragment();
        fragmentList.add(passWordFragment);
        fragmentList.add(codeFragment);
        vpLogin.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, title));
        tbLogin.setupWithViewPager(vpLogin);
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    @OnClick(R.id.tvGoZhuCe)
    void goRegister() {
        // This activity is not finished, so returning from registration comes back to this screen.
        Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
        startActivity(intent);
    }
}
