/*
 * Handles login by phone number and SMS code. A shared text watcher enables the login button only
 * while neither input row is blank. Tapping the code label requests a code. On success it disables
 * the label and runs a Handler countdown, one tick per second, that re-enables the label once the
 * count reaches zero. Tapping login sends the phone and code; on success it saves the user details
 * to shared preferences, posts a sticky login event on EventBus and finishes the host activity.
 * onDestroyView unbinds the views and cancels the countdown.
 */
package net.velridex.accounting.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Objects;

import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.Constants;
import net.velridex.accounting.utils.LoginLineLayout;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.MessageVO;
import net.velridex.accounting.vo.StringEvent;
import net.velridex.accounting.vo.UserInfoVO;

import org.greenrobot.eventbus.EventBus;

public class CodeFragment extends Fragment {
    /**
     * This Handler schedules the countdown runnable.
     */
    private Handler handler = new Handler();
    @BindView(R.id.tvCode)
    public TextView tvCode;
    @BindView(R.id.layoutPhone)
    public LoginLineLayout layoutPhone;
    @BindView(R.id.layoutCode)
    public LoginLineLayout layoutCode;
    @BindView(R.id.btn_login_live)
    public Button button;
    private Unbinder unbinder;
    private TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Re-checked after every edit to either row, because the same watcher is registered on
            // both.
            boolean isLoginEnabled = isNewLoginButtonEnabled(layoutPhone, layoutCode);
            button.setEnabled(isLoginEnabled);
            button.setTextColor(isLoginEnabled ? Color.parseColor("#ffffff") : Color.parseColor("#ffffff"));
        }
    };

    /**
     * Seconds left in the countdown. It goes back to 60 when it reaches zero, so the next code
     * request starts a full countdown again.
     */
    private int sec = 60;
    /**
     * Each run takes one off sec and reposts itself after 1000 ms. From 60, the first run shows 59
     * and the sixtieth shows 0; the sixty-first run resets sec and re-enables the label, about 61
     * seconds after the request succeeded.
     */
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (sec > 0) {
                sec--;
                // requireNonNull throws if the fragment is no longer attached when a tick fires.
                Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCode.setText("剩余" + sec + "秒");
                    }
                });
                //每1秒，递归调用自己
                handler.postDelayed(this, 1000);
            } else {
                sec = 60;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCode.setText("获取验证码");
                        tvCode.setEnabled(true);
                    }
                });
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.code_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both rows share myTextWatcher, so the button state depends on both fields together.
        layoutPhone.setHint(getResources().getString(R.string.hintPhone)).addOnTextChangeListener(myTextWatcher);
        layoutCode.setHint(getResources().getString(R.string.hintCode)).addOnTextChangeListener(myTextWatcher);
        return view;
    }

    @OnClick(R.id.tvCode)
    void sendCode() {
        // An empty phone field sends nothing. The text is trimmed only when it is sent, so a field
        // of spaces still gets past this check.
        if (!layoutPhone.getText().toString().equals("")) {
            HttpClient.GetVerCode(layoutPhone.getText().toString().trim(), new HttpCallback<MessageVO>() {
                @Override
                public void onSuccess(MessageVO messageVO) {
                    // The view may have been unbound before the response arrives.
                    if (tvCode == null) return;
                    // Only a code of 1 disables the label and starts the countdown. Any other
                    // value shows the message from the response as a toast.
                    if (messageVO.getD().getCode() == 1) {
                        ToastUtil.showShort(getContext(), "获取验证码成功！");
                        tvCode.setEnabled(false);
                        // The first tick comes one second later, so the label keeps its current
                        // text until then.
                        handler.postDelayed(timer, 1000);
                    } else {
                        ToastUtil.showShort(getContext(), messageVO.getD().getMsg());
                    }
                }

                @Override
                public void onFail(Exception e) {

                }
            });
        }
    }

    @OnClick(R.id.btn_login_live)
    public void getLogin() {
        // Sends both fields trimmed. This method does not check them again and relies on the
        // button being disabled while either field is blank.
        HttpClient.codeLogin(layoutPhone.getText().trim().toString(), layoutCode.getText().toString().trim(), new HttpCallback<UserInfoVO>() {
            @Override
            public void onSuccess(UserInfoVO userInfoVO) {
                if (userInfoVO.getD().getCode() == 1) {
                    if (getActivity() != null) ToastUtil.showShort(getContext(), "登录成功！");
                    // The user details are saved before the event is posted, so a subscriber that
                    // reads preferences when USER_LOGIN_SUCCESS arrives sees the new values.
                    SharedPreferencesUtils.saveUserInfoVO(userInfoVO, true);
                    SharedPreferencesUtils.setRealName(userInfoVO.getD().getUserInfo().getRealName());
                    SharedPreferencesUtils.setUserTel(userInfoVO.getD().getUserInfo().getTel());
                    // The numeric sign-in day count and DQB value are turned into strings by
                    // concatenation before they are stored.
                    SharedPreferencesUtils.setSignInDayNum(userInfoVO.getD().getUserInfo().getSignInDayNum() + "");
                    SharedPreferencesUtils.setDQB(userInfoVO.getD().getUserInfo().getDQB() + "");
                    // A sticky post keeps the event for subscribers that register after this
                    // activity has finished.
                    EventBus.getDefault().postSticky(new StringEvent(Constants.USER_LOGIN_SUCCESS, ""));
                    if (getActivity() == null) return;
                    getActivity().finish();
                } else {
                    if (getActivity() == null) return;
                    ToastUtil.showShort(getContext(), userInfoVO.getD().getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                if (getActivity() == null) return;
                ToastUtil.showShort(getContext(), e.getMessage());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Returns false at the first row whose trimmed text is empty. It returns true when every row
     * has text, and also when no rows are passed.
     */
    public static boolean isNewLoginButtonEnabled(LoginLineLayout... views) {
        for (int i = 0; i < views.length; i++) {
            if ("".equals(views[i].getText().trim())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancels any pending countdown tick, so it cannot fire against the unbound tvCode after
        // the view is destroyed.
        handler.removeCallbacks(timer);
    }
}
