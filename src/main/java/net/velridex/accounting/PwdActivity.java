/*
 * Resets an account password from a phone number, a verification code and a password typed twice.
 * One shared TextWatcher on all four LoginLineLayout fields runs on each edit and enables the
 * confirm button only while every field is non-blank. Tapping tvCode asks the server for a code
 * and, on success, starts a Handler-driven countdown that keeps tvCode disabled. Tapping the
 * button passes a 2 s throttle, the empty-field checks and a match test before HttpClient.ResetPwd
 * is called, and a result code of 1 closes the screen.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.BaseActivity;
import net.velridex.accounting.utils.LoginLineLayout;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.MessageVO;
import net.velridex.accounting.vo.RegisterMessageVO;

public class PwdActivity extends BaseActivity {

    @BindView(R.id.layoutPhone)
    public LoginLineLayout layoutPhone;
    @BindView(R.id.layoutCode)
    public LoginLineLayout layoutCode;
    @BindView(R.id.layoutPwd)
    public LoginLineLayout layoutPwd;
    @BindView(R.id.layoutPwds)
    public LoginLineLayout layoutPwds;
    @BindView(R.id.btn_login_live)
    public Button btn_login_live;
    @BindView(R.id.tvCode)
    public TextView tvCode;


    /**
     * Created with the activity, it runs the countdown Runnable that code() posts and that timer
     * then reposts to itself once a second.
     */
    private Handler handler = new Handler();


    /**
     * Assigned in initView as the phone field's maxEditTextLength.
     */
    static final int MAX_NAME = 11;
    /**
     * The same watcher instance is added to all four fields, so an edit in any of them
     * re-evaluates the button against every field.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Example: with phone and code filled but the repeat password blank this gives false,
            // and the button stays disabled.
            boolean isEnabled = isNewLoginButtonEnabled(layoutPhone, layoutCode, layoutPwd, layoutPwds);
            btn_login_live.setEnabled(isEnabled);
            btn_login_live.setTextColor(isEnabled ? Color.parseColor("#ffffff") : Color.parseColor("#ffffff"));
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        initView();
        // Set after binding and initView, replacing whatever label the shared activity_register
        // layout gives this button.
        btn_login_live.setText("确定");
    }

    private void initView() {
        layoutPhone.maxEditTextLength = MAX_NAME;
        layoutPhone.setHint(getResources().getString(R.string.hintPhone)).addOnTextChangeListener(myTextWatcher);
        layoutCode.setHint(getResources().getString(R.string.hintCode)).addOnTextChangeListener(myTextWatcher);
        // Both password fields get the text-password input type so their characters are masked.
        layoutPwd.setHint(getResources().getString(R.string.hintPwd)).addOnTextChangeListener(myTextWatcher).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layoutPwds.setHint(getResources().getString(R.string.hintPwds)).addOnTextChangeListener(myTextWatcher).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private void getResetPwd() {
        // loginCheck shows its own message for the first empty field, so no request is sent when
        // it fails.
        if (!loginCheck()) {
            return;
        }
        String pwd = layoutPwd.getText().toString().trim();
        String pwds = layoutPwds.getText().toString().trim();
        // Both entries are trimmed before comparing, so a trailing space in only one of them still
        // counts as a match.
        if (pwd.equals(pwds)) {
            HttpClient.ResetPwd(layoutPhone.getText().trim(), layoutCode.getText().trim(), layoutPwd.getText().trim(), layoutPwds.getText().trim(), new HttpCallback<RegisterMessageVO>() {
                @Override
                public void onSuccess(RegisterMessageVO registerMessageVO) {
                    // A result code of 1 is treated as success; any other code shows the server's
                    // message and leaves the form open for another try.
                    if (registerMessageVO.getD().getCode() == 1) {
                        toastOnUiThread("密码重置成功！");
                        finish();
                    } else {
                        toastOnUiThread(registerMessageVO.getD().getMsg());
                    }
                }

                @Override
                public void onFail(Exception e) {
                    toastOnUiThread("密码重置失败！");
                }
            });
        } else {
            toastOnUiThread("两次密码输入不一致");
        }


    }

    /**
     * Time of the last accepted tap in epoch milliseconds; zero means no tap has been accepted
     * yet.
     */
    private long currentTime = 0;

    @OnClick(R.id.btn_login_live)
    void ResetPwd() {
        // Example: a tap accepted at t makes a tap at t+1500 do nothing, while one at t+2100 runs.
        // The time is stored even when validation fails, so a corrected retry also waits out the 2
        // s.
        if (currentTime == 0 || System.currentTimeMillis() - currentTime > 2000) {
            getResetPwd();
            currentTime = System.currentTimeMillis();
        }
    }

    /**
     * Checks run in field order and stop at the first blank one, so only one message is shown per
     * attempt.
     */
    private boolean loginCheck() {
        if (layoutPhone.getText().toString().trim().equals("")) {
            toastOnUiThread("手机号为空！");
            return false;
        }
        if (layoutCode.getText().toString().trim().equals("")) {
            toastOnUiThread("验证码为空！");
            return false;
        }
        if (layoutPwd.getText().toString().trim().equals("")) {
            toastOnUiThread("密码为空！");
            return false;
        }
        if (layoutPwds.getText().toString().trim().equals("")) {
            toastOnUiThread("再次输入密码为空！");
            return false;
        }

        return true;
    }

    @OnClick(R.id.tvCode)
    void code() {
        // Nothing happens while the phone text is empty; the request sends the trimmed number.
        if (!layoutPhone.getText().toString().equals("")) {
            HttpClient.PwdGetVerCode(layoutPhone.getText().toString().trim(), new HttpCallback<MessageVO>() {
                @Override
                public void onSuccess(MessageVO messageVO) {
                    if (messageVO.getD().getCode() == 1) {
                        toastOnUiThread("获取验证码成功！");
                        // tvCode stays disabled until the timer's final pass re-enables it, so a
                        // second countdown cannot be started while one is running.
                        tvCode.setEnabled(false);
                        handler.postDelayed(timer, 1000);
                    } else {
                        toastOnUiThread("" + messageVO.getD().getMsg());
                    }
                }

                @Override
                public void onFail(Exception e) {

                }
            });
        }
    }

    /**
     * Seconds left in the countdown; timer counts it down from 120 and sets it back to 120 when it
     * reaches zero.
     */
    private int sec = 120;
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            // Each pass decrements and reposts itself, so the label reads 119, 118 … 0. The pass
            // after showing 0 resets sec, restores the label and enables tvCode, about 121 s after
            // the first post.
            if (sec > 0) {
                sec--;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCode.setText("剩余" + sec + "秒");
                    }
                });
                handler.postDelayed(this, 1000);
            } else {
                sec = 120;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCode.setText("获取验证码");
                        tvCode.setEnabled(true);
                    }
                });
            }
        }
    };

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    @OnClick(R.id.tvGoLogin)
    void GoLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Returns false as soon as any field's trimmed text is empty; with no arguments it returns
     * true.
     */
    public static boolean isNewLoginButtonEnabled(LoginLineLayout... liveLoginEditTextViews) {
        boolean isEnabled = true;
        for (int i = 0; i < liveLoginEditTextViews.length; i++) {
            if ("".equals(liveLoginEditTextViews[i].getText().trim())) {
                isEnabled = false;
                break;
            }
        }
        return isEnabled;
    }
}
