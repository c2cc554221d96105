/*
 * Handles login with a phone number and password. After binding, initView gives the two input rows
 * their hints, sets the phone row's maximum edit length and the password input type, and attaches
 * one shared text watcher. After each edit the watcher enables the login button only while both
 * fields hold non-blank text. A login tap sends the trimmed phone and password; on a success code
 * the user info is saved, a sticky login event is posted and the host activity finishes, otherwise
 * the server message is shown. A separate link opens PwdActivity.
 */
package net.velridex.accounting.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.velridex.accounting.PwdActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.popup.LoginPopupWindow;
import net.velridex.accounting.utils.Constants;
import net.velridex.accounting.utils.LoginLineLayout;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.StringEvent;
import net.velridex.accounting.vo.UserInfoVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PassWordFragment extends Fragment {

    @BindView(R.id.layoutPhone)
    public LoginLineLayout layoutPhone;
    @BindView(R.id.layoutPwd)
    public LoginLineLayout layoutPwd;
    @BindView(R.id.btnPwdLogin)
    public Button btnPwdLogin;

    private Unbinder unbinder;
    LoginPopupWindow loginPopupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =inflater.inflate(R.layout.password_fragment,container,false);
        unbinder = ButterKnife.bind(this, v);
        initView();
        return v;
    }


    private void initView() {
        // MAX_NAME goes to the phone row only; the password row is given no limit here.
        layoutPhone.maxEditTextLength = MAX_NAME;
        // The setup calls are chained, and the same watcher goes on both rows, so an edit in
        // either row re-checks both.
        layoutPhone.setHint(getResources().getString(R.string.hintPhone)).addOnTextChangeListener(myTextWatcher);
        layoutPwd.setHint(getResources().getString(R.string.hintPwd)).addOnTextChangeListener(myTextWatcher).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * Shared by both rows; only afterTextChanged does anything, and it re-evaluates both fields
     * each time, so it does not matter which one changed.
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
            // Example: phone '123' with a password made only of spaces gives false, because the
            // password trims to empty.
            boolean isEnable = isNewLoginButtonEnabled(layoutPhone, layoutPwd);
            btnPwdLogin.setEnabled(isEnable);
            btnPwdLogin.setTextColor(isEnable ? Color.parseColor("#ffffff") : Color.parseColor("#ffffff"));
        }
    };
    /**
     * Read by initView as the phone row's maximum edit text length.
     */
    static final int MAX_NAME = 11;

    @OnClick(R.id.btnPwdLogin)
    void login(){
        // Both values are trimmed, so leading or trailing spaces never reach the request.
        HttpClient.getLogin(layoutPhone.getText().trim().toString(), layoutPwd.getText().toString().trim(), new HttpCallback<UserInfoVO>() {
            @Override
            public void onSuccess(UserInfoVO userInfoVO) {
                // A code of 1 is the only success case; any other code is treated as a rejection
                // and its message is shown.
                if (userInfoVO.getD().getCode()==1){
                    // The toast is guarded because the callback can arrive after the fragment has
                    // left its activity.
                    if (getActivity() != null) ToastUtil.showShort(getContext(),"登录成功！");
                    // User info is saved before the sticky event is posted, so subscribers that
                    // read these preferences when the event arrives see the new user.
                    SharedPreferencesUtils.saveUserInfoVO(userInfoVO,true);
                    SharedPreferencesUtils.setRealName(userInfoVO.getD().getUserInfo().getRealName());
                    SharedPreferencesUtils.setUserTel(userInfoVO.getD().getUserInfo().getTel());
                    // Numbers are stored as strings by appending an empty string, so a sign-in
                    // count of 5 is saved as "5".
                    SharedPreferencesUtils.setSignInDayNum(userInfoVO.getD().getUserInfo().getSignInDayNum()+"");
                    SharedPreferencesUtils.setDQB(userInfoVO.getD().getUserInfo().getDQB()+"");
                    // Because the event is sticky, a screen that registers after this activity
                    // finishes still receives it when it registers.
                    EventBus.getDefault().postSticky(new StringEvent(Constants.USER_LOGIN_SUCCESS, ""));
                    // The check comes after the preference writes, so the login is still recorded
                    // even if the fragment is already detached.
                    if (getActivity() == null) return;
                    getActivity().finish();

                }else {
                    if (getActivity() == null) return;
                    ToastUtil.showShort(getContext(),userInfoVO.getD().getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Returns false at the first row whose trimmed text is empty; called with no arguments, it
     * returns true.
     */
    public static boolean isNewLoginButtonEnabled(LoginLineLayout... views){
        for (int i = 0;i < views.length; i++){
            if("".equals(views[i].getText().trim())){
                return false;
            }
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLoginSuccess(StringEvent eventBean){
    }


    /**
     * Opens PwdActivity on top of the login screen without finishing it.
     */
    @OnClick(R.id.pwd)
    public void pwd(){
        Intent intent=new Intent(getActivity(), PwdActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the three bound views; a second unbind on the same binding would throw.
        unbinder.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
