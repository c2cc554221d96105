/*
 * Drives a sign-up screen with four input rows, a code button and a submit button. The code button
 * asks the server to send a verification code to the phone number and then counts down. Submit
 * checks the inputs and posts the registration. One text watcher is shared by all four rows, so
 * each keystroke re-checks every field. initView must run after ButterKnife.bind, because it uses
 * the bound rows.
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

public class RegisterActivity extends BaseActivity {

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
     * Created while the activity is constructed on the main thread, so the countdown runnables it
     * posts run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Caps the phone row's input length; assigned in initView.
     */
    static final int MAX_NAME = 11;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        initView();
    }
    /**
     * afterTextChanged enables the submit button only when none of the four rows is blank after
     * trimming.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean enabled = RegisterActivity.isNewLoginButtonEnabled(layoutPhone,layoutCode,layoutPwd,layoutPwds);
            btn_login_live.setEnabled(enabled);
            btn_login_live.setTextColor(enabled?Color.parseColor("#ffffff"):Color.parseColor("#ffffff"));
        }
    };

    private void initView() {
        layoutPhone.maxEditTextLength = MAX_NAME;
        layoutPhone.setHint(getResources().getString(R.string.hintPhone)).addOnTextChangeListener(myTextWatcher);
        layoutCode.setHint(getResources().getString(R.string.hintCode)).addOnTextChangeListener(myTextWatcher);
        layoutPwd.setHint(getResources().getString(R.string.hintPwd)).addOnTextChangeListener(myTextWatcher).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layoutPwds.setHint(getResources().getString(R.string.hintPwds)).addOnTextChangeListener(myTextWatcher).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
    /**
     * Time in milliseconds of the last accepted submit click; zero means none has been accepted
     * yet.
     */
    private long currentTime = 0;
    /**
     * Runs the blank-field checks first, then compares the two trimmed passwords. Only when they
     * match is the request sent, and it carries both password values. A reply code of 1 closes the
     * screen; any other code shows the server's message, and a failed request shows a generic
     * failure toast.
     */
    private void getRegisterSave (){
        if (!loginCheck()){
            return;
        }
        String passWord = layoutPwd.getText().toString().trim();
        String passWords = layoutPwds.getText().toString().trim();

        if (passWord.equals(passWords)){
            //请求
            HttpClient.getRegisterSave(
                    layoutPhone.getText().trim(),
                    layoutCode.getText().trim(),
                    layoutPwd.getText().trim(),
                    layoutPwds.getText().trim(),
                    new HttpCallback<RegisterMessageVO>() {
                @Override
                public void onSuccess(RegisterMessageVO registerMessageVO) {
                    if (registerMessageVO.getD().getCode()==1){
                        toastOnUiThread("注册成功！");
                        finish();
                    }else {
                        toastOnUiThread(registerMessageVO.getD().getMsg());
                    }
                }
                @Override
                public void onFail(Exception e) {
                    toastOnUiThread("注册失败！");
                }
            });
        }else {
            toastOnUiThread("两次密码输入不一致");
        }
    }
    /**
     * Accepts a click only if none was accepted before, or if more than 2000 ms have passed. For
     * example, after a click accepted at 10000, one at 11500 is dropped (1500 is not over 2000)
     * and one at 12100 goes through. The timestamp is set even when validation rejects the input.
     */
    @OnClick(R.id.btn_login_live)
    void RegisterSave(){
        if (currentTime==0||System.currentTimeMillis()-currentTime>2000){
            getRegisterSave();
            currentTime = System.currentTimeMillis();
        }
    }
    /**
     * Checks the rows in the order phone, code, password, repeat password, and reports only the
     * first blank one. Each is trimmed, so input made only of spaces counts as blank.
     */
    private boolean loginCheck(){
        if (layoutPhone.getText().toString().trim().equals("")){
            toastOnUiThread("手机号为空！");
            return false;
        }
        if (layoutCode.getText().toString().trim().equals("")){
            toastOnUiThread("验证码为空！");
            return false;
        }
        if (layoutPwd.getText().toString().trim().equals("")){
            toastOnUiThread("密码为空！");
            return false;
        }
        if (layoutPwds.getText().toString().trim().equals("")){
            toastOnUiThread("再次输入密码为空！");
            return false;
        }
        return true;
    }
    /**
     * The phone row is tested for emptiness before trimming, while the trimmed number is sent.
     * Only a reply code of 1 disables the button and starts the countdown one second later; other
     * replies just show the server's message.
     */
    @OnClick(R.id.tvCode)
    void code(){
        if (!layoutPhone.getText().toString().equals("")){
            HttpClient.getRegGetVerCode(layoutPhone.getText().toString().trim(), new HttpCallback<MessageVO>() {
                @Override
                public void onSuccess(MessageVO messageVO) {
                    if (messageVO.getD().getCode()==1){
                        toastOnUiThread("获取验证码成功！");
                        tvCode.setEnabled(false);
                        handler.postDelayed(timer,1000);
                    }else {
                        toastOnUiThread(""+messageVO.getD().getMsg());
                    }
                }

                @Override
                public void onFail(Exception e) {

                }
            });
        }
    }
    @OnClick(R.id.layoutBack)
    void back(){
        finish();
    }
    @OnClick(R.id.tvGoLogin)
    void GoLogin(){
        Intent intent = new Intent(this,LoginActivity.class);
        startActivity(intent);
    }
    /**
     * Returns false as soon as any row's trimmed text is empty, and true otherwise, including for
     * an empty argument list.
     */
    public static boolean isNewLoginButtonEnabled(LoginLineLayout... views) {
        for (int i = 0; i < views.length; i++) {
            if ("".equals(views[i].getText().trim())) {
                return false;
            }
        }
        return true;
    }
    /**
     * Seconds left on the code countdown; it is set back to 120 when the countdown ends, so the
     * next one starts full.
     */
    private int sec = 120;
    /**
     * Each tick lowers sec by one, shows it and schedules itself again a second later; the first
     * tick shows 119 and the 120th shows 0. The next tick finds sec at 0, resets it and re-enables
     * the code button, so the button stays disabled for about 121 seconds.
     */
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (sec>0){
                sec-=1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCode.setText("剩余"+sec+"秒");
                    }
                });
                handler.postDelayed(this,1000);
            }else {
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
}
