package net.velridex.accounting;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.utils.StatusBarUtil;

/**
 * 登录入口（注册、找回密码页的“去登录”打开）。账号登录在 LoginOtherActivity 中进行。
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvOtherLogin)
    void goLogin() {
        Intent intent = new Intent(this, LoginOtherActivity.class);
        // An open account login (register → 去登录) comes to the front, and the screens above it close.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
