/*
 * Shows the user's personal screen: a login prompt when logged out, or the user's photo, name,
 * points, grade and a seven-day sign-in row when logged in. Login state comes from
 * SharedPreferencesUtils on view creation and on each resume. When logged in, getUserInfo fetches
 * profile data through HttpClient, paints the header and weekday markers, and stores the points
 * and today's sign-in flag in fields that the click handlers read later. Three EventBus
 * subscribers react to login, profile-update and logout events by switching the two layouts and
 * refetching. Most menu rows open their activity when logged in and the login activity otherwise.
 */
package net.velridex.accounting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import net.velridex.accounting.AboutAppActivity;
import net.velridex.accounting.AddressActivity;
import net.velridex.accounting.CustomerServiceActivity;
import net.velridex.accounting.LoginOtherActivity;
import net.velridex.accounting.MyIntegralActivity;
import net.velridex.accounting.MyPostActivity;
import net.velridex.accounting.MyStudyActivity;
import net.velridex.accounting.OrderActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.UserInformationActivity;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.popup.DataCollectionPopup;
import net.velridex.accounting.popup.SharePopup;
import net.velridex.accounting.popup.SignRulePopup;
import net.velridex.accounting.utils.Constants;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.MessageVO;
import net.velridex.accounting.vo.MyPersonalDataVO;
import net.velridex.accounting.vo.PersonalDataVO;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is also the click listener handed to SharePopup, which is why it implements
 * View.OnClickListener.
 */
public class MineFragment extends Fragment implements View.OnClickListener {
    private SharePopup sharePopup;
    private SignRulePopup signRulePopup;
    @BindView(R.id.ivUser)
    public ImageView ivUser;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.tvSingInCount)
    public TextView tvSingInCount;
    @BindView(R.id.tvIntegral)
    public TextView tvIntegral;
    @BindView(R.id.tvVIP)
    public TextView tvVIP;
    @BindView(R.id.rvSingIn)
    public RecyclerView rvSingIn;
    @BindView(R.id.layoutNoLogin)
    public LinearLayout layoutNoLogin;
    @BindView(R.id.layoutUser)
    public LinearLayout layoutUser;
    @BindView(R.id.tvSingIn)
    public TextView tvSingIn;
    @BindView(R.id.gray_layout)
    FrameLayout grayLayout;
    @BindView(R.id.tvSingInDate)
    public TextView tvSingInDate;
    @BindView(R.id.tvSingInDate2)
    public TextView tvSingInDate2;
    @BindView(R.id.tvSingInDate3)
    public TextView tvSingInDate3;
    @BindView(R.id.tvSingInDate4)
    public TextView tvSingInDate4;
    @BindView(R.id.tvSingInDate5)
    public TextView tvSingInDate5;
    @BindView(R.id.tvSingInDate6)
    public TextView tvSingInDate6;
    @BindView(R.id.tvSingInDate7)
    public TextView tvSingInDate7;
    @BindView(R.id.imgSign)
    public ImageView imgSign;
    @BindView(R.id.imgSign2)
    public ImageView imgSign2;
    @BindView(R.id.imgSign3)
    public ImageView imgSign3;
    @BindView(R.id.imgSign4)
    public ImageView imgSign4;
    @BindView(R.id.imgSign5)
    public ImageView imgSign5;
    @BindView(R.id.imgSign6)
    public ImageView imgSign6;
    @BindView(R.id.imgSign7)
    public ImageView imgSign7;
    /**
     * Points text from the last successful profile fetch, passed as the "score" extra to
     * MyIntegralActivity; it stays null until the first fetch succeeds.
     */
    private String score;
    /**
     * Comma-joined list of the weekday labels returned by the server; each weekday view is marked
     * by a substring check against it.
     */
    private String WeekStr;
    private int isSing;//0不是今日已签到状态  其他是今日已签到状态
    /**
     * Sign-in list field; none of the methods here assign or read it.
     */
    private List<PersonalDataVO.DBean.ListBean> listBeans;

    private DataCollectionPopup dataCollectionPopup;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are inflated without attaching to the container because the fragment manager
        // attaches the returned root itself.
        View root = inflater.inflate(R.layout.mine_fragment, container, false);
        // Binding must come before any use of the @BindView fields below; the Unbinder is kept so
        // onDestroy can release the views.
        unbinder = ButterKnife.bind(this, root);
        // Registration here is paired with unregister in onDestroyView. Without it the login, refresh
        // and logout events below never reach this fragment.
        EventBus.getDefault().register(this);
        // Both popups are built once per view creation and reused by the click handlers instead of
        // being created on each click.
        dataCollectionPopup = new DataCollectionPopup(getActivity());
        signRulePopup = new SignRulePopup(getActivity());
        // The sign-in list scrolls horizontally, one item after another in a row.
        rvSingIn.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The visible layout is picked from the stored login flag: layoutUser for a logged-in user
        // and layoutNoLogin otherwise, so exactly one of the two is shown.
        if (SharedPreferencesUtils.getIsLogin()) {
            getUserInfo();
            layoutNoLogin.setVisibility(View.GONE);
            layoutUser.setVisibility(View.VISIBLE);
        } else {
            // A logged-out user sees the default avatar drawable instead of a loaded photo.
            ivUser.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_userdefult));
            layoutUser.setVisibility(View.GONE);
            layoutNoLogin.setVisibility(View.VISIBLE);

        }
        // grayLayout is given to SharePopup, and this fragment is passed as its click listener.
        sharePopup = new SharePopup(getActivity(), grayLayout, this);
        return root;
    }

    /**
     * Fetches the logged-in user's profile by stored user id and paints the header, points, grade,
     * weekday markers and sign-in button from the response. It is called on create, on resume,
     * after a successful sign-in and from the login and update events.
     */
    private void getUserInfo() {
        HttpClient.GetMY(SharedPreferencesUtils.getUserId(), new HttpCallback<MyPersonalDataVO>() {
            @Override
            public void onSuccess(MyPersonalDataVO myPersonalDataVO) {
                // The callback can arrive after ButterKnife has unbound the views and nulled the
                // fields, so it returns early instead of touching them.
                if (ivUser == null) return;
                Glide.with(getActivity()).load(myPersonalDataVO.getD().getCusDqb().getUserPhoto()).
                        apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.ic_userphoto).into(ivUser);
                // An empty server name falls back to a fixed display label; a non-empty name is
                // shown as sent.
                if (myPersonalDataVO.getD().getCusDqb().getCreateUserName().equals(""))
                {
                    tvUserName.setText("学员");

                }else {
                    tvUserName.setText(myPersonalDataVO.getD().getCusDqb().getCreateUserName());

                }

                // The consecutive sign-in day count from the server is wrapped in the label text.
                tvSingInCount.setText("连续签到" + myPersonalDataVO.getD().getSignInDayNum() + "天");
                // Concatenating with an empty string turns the numeric points value into text so
                // it can be passed as an Intent string extra.
                score = myPersonalDataVO.getD().getCusDqb().getDQB() + "";
                tvIntegral.setText("积分：" + score);
                tvVIP.setText(myPersonalDataVO.getD().getGrade());
                // An empty list leaves WeekStr empty, so none of the seven contains checks below
                // match and every day is drawn as not signed.
                if (myPersonalDataVO.getD().getList().size() == 0) {
                    WeekStr = "";
                } else {
                    WeekStr = myPersonalDataVO.getD().getList().get(0).getDate();

                }
                // The loop appends each date with a comma separator whenever WeekStr is already
                // non-empty.
                for (int i = 0; i < myPersonalDataVO.getD().getList().size(); i++) {
                    WeekStr = WeekStr.equals("") ? myPersonalDataVO.getD().getList().get(i).getDate() : WeekStr + "," + myPersonalDataVO.getD().getList().get(i).getDate();
                }
                // Each weekday is tested independently against the joined string. For example, if
                // the dates hold Monday and Wednesday labels, days 1 and 3 get white text and the
                // signed icon, while the other five get grayF333 text and the not-signed icon.
                if (WeekStr.contains("星期一")) {
                    tvSingInDate.setTextColor(getContext().getResources().getColor(R.color.white));
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    tvSingInDate.setTextColor(getContext().getResources().getColor(R.color.grayF333));
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
                }
                if (WeekStr.contains("星期二")) {
                    tvSingInDate2.setTextColor(getContext().getResources().getColor(R.color.white));
                    imgSign2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    tvSingInDate2.setTextColor(getContext().getResources().getColor(R.color.grayF333));
                    imgSign2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
                }
                if (WeekStr.contains("星期三")) {
                    tvSingInDate3.setTextColor(getContext().getResources().getColor(R.color.white));
                    imgSign3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    tvSingInDate3.setTextColor(getContext().getResources().getColor(R.color.grayF333));
                    imgSign3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
                }
                if (WeekStr.contains("星期四")) {
                    tvSingInDate4.setTextColor(getContext().getResources().getColor(R.color.white));
                    imgSign4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    tvSingInDate4.setTextColor(getContext().getResources().getColor(R.color.grayF333));
                    imgSign4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
                }
                if (WeekStr.contains("星期五")) {
                    tvSingInDate5.setTextColor(getContext().getResources().getColor(R.color.white));
                    imgSign5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    tvSingInDate5.setTextColor(getContext().getResources().getColor(R.color.grayF333));
                    imgSign5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
                }
                if (WeekStr.contains("星期六")) {
                    tvSingInDate6.setTextColor(getContext().getResources().getColor(R.color.white));
                    imgSign6.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    tvSingInDate6.setTextColor(getContext().getResources().getColor(R.color.grayF333));
                    imgSign6.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
                }
                if (WeekStr.contains("星期日")) {
                    tvSingInDate7.setTextColor(getContext().getResources().getColor(R.color.white));
                    imgSign7.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    tvSingInDate7.setTextColor(getContext().getResources().getColor(R.color.grayF333));
                    imgSign7.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
                }

                // A value of 0 means today is not yet signed; the value is kept in isSing so that
                // singIn can refuse a second request without a network call.
                isSing = myPersonalDataVO.getD().getIssign();
                // Only the signed state is painted here. The default button look is set by
                // initViewWeek, which onResume calls when logged out.
                if (isSing != 0) {
                    tvSingIn.setBackground(getContext().getResources().getDrawable(R.drawable.btn_crice24_gray_stroke));
                    tvSingIn.setText("今日已签到");
                    tvSingIn.setTextColor(getContext().getResources().getColor(R.color.gray_9E));

                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Refreshing on every resume means changes made in activities opened from this screen, such as
     * profile edits or points, show up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SharedPreferencesUtils.getIsLogin()) {
            getUserInfo();
        } else {
            // A logged-out user gets all seven days and the sign-in button reset to their default
            // look.
            initViewWeek();
        }
    }

    /**
     * Resets every weekday label to gray94 with the not-signed icon, and restores the sign-in
     * button's text, background and white text colour.
     */
    private void initViewWeek() {
        tvSingInDate.setTextColor(getContext().getResources().getColor(R.color.gray94));
        imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
        tvSingInDate2.setTextColor(getContext().getResources().getColor(R.color.gray94));
        imgSign2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
        tvSingInDate3.setTextColor(getContext().getResources().getColor(R.color.gray94));
        imgSign3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
        tvSingInDate4.setTextColor(getContext().getResources().getColor(R.color.gray94));
        imgSign4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
        tvSingInDate5.setTextColor(getContext().getResources().getColor(R.color.gray94));
        imgSign5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
        tvSingInDate6.setTextColor(getContext().getResources().getColor(R.color.gray94));
        imgSign6.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
        tvSingInDate7.setTextColor(getContext().getResources().getColor(R.color.gray94));
        imgSign7.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_nosingup));
        tvSingIn.setText("签到领积分");
        tvSingIn.setBackground(getResources().getDrawable(R.drawable.btn_crice24_stroke));
        tvSingIn.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * The sign-in rule popup is the instance created in onCreateView.
     */
    @OnClick(R.id.tvSignRoot)
    void showSignRule() {
        signRulePopup.showPopupWindow();
    }


    @OnClick(R.id.bottom_collection)
    void showCollection() {
        dataCollectionPopup.showPopupWindow();
    }

    //分享
    @OnClick(R.id.layoutShare)
    void share() {
        // Sharing needs a login; a logged-out user only gets a toast and is not sent to the login
        // screen.
        if (SharedPreferencesUtils.getIsLogin()) {
            sharePopup.ShowPopWindow();
        } else {
            ToastUtil.showShort(getActivity(), "未登录");
        }
    }

    //关于我们
    @OnClick(R.id.layoutAbout)
    void getAbout() {
        // About and online service open without a login check, unlike the rows further down.
        Intent intent = new Intent(getContext(), AboutAppActivity.class);
        startActivity(intent);
    }

    //点击在线客服
    @OnClick(R.id.layoutService)
    void onlineService() {
        Intent intent = new Intent(getContext(), CustomerServiceActivity.class);
        startActivity(intent);
    }

    //投诉反馈
    @OnClick(R.id.layoutFeedBack)
    void feedBack() {
        // Feedback opens the same customer service activity as onlineService, but only after
        // login.
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), CustomerServiceActivity.class);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), LoginOtherActivity.class));
        }
    }

    //跳转到我的学习计划
    @OnClick(R.id.layoutStudyPlan)
    void goLearningPlan() {
        if (SharedPreferencesUtils.getIsLogin()) {
            // The study plan row opens OrderActivity.
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), LoginOtherActivity.class));
        }
    }

    //跳转到我的积分
    @OnClick(R.id.layoutMyScore)
    void goIntegral() {
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), MyIntegralActivity.class);
            // The points text from the last fetch goes along so the points screen can show it; it
            // is null if no fetch has succeeded yet.
            intent.putExtra("score", score);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), LoginOtherActivity.class));
        }
    }

    //跳转到我的学习
    @OnClick(R.id.layoutStudy)
    void goStudy() {
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), MyStudyActivity.class);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), LoginOtherActivity.class));
        }
    }

    //跳转到我的帖子
    @OnClick(R.id.layoutPost)
    void goPost() {
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), MyPostActivity.class);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), LoginOtherActivity.class));
        }
    }

    //跳转到个人信息
    @OnClick(R.id.layoutUserInfo)
    void goUser() {
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), UserInformationActivity.class);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), LoginOtherActivity.class));
        }
    }

    //跳转到个人信息
    @OnClick(R.id.ivUser)
    void goUsers() {
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), UserInformationActivity.class);
            startActivity(intent);
        } else {
            // Before sending the user to login, the avatar is reset to the default drawable.
            ivUser.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_userdefult));
            Intent intent = new Intent(getContext(), LoginOtherActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.layoutAddress)
    void goAddress() {
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), AddressActivity.class);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), LoginOtherActivity.class));
        }
    }

    //跳转登录
    @OnClick(R.id.layoutNoLogin)
    void goLogin() {
        Intent intent = new Intent(getContext(), LoginOtherActivity.class);
        startActivity(intent);
    }


    /**
     * The sign-in flow checks login first, then the cached isSing flag, and only then asks the
     * server to save a sign-in.
     */
    @OnClick(R.id.tvSingIn)
    void singIn() {
        if (SharedPreferencesUtils.getIsLogin()) {
            if (isSing == 0) {
                HttpClient.SaveSign(SharedPreferencesUtils.getUserId(), new HttpCallback<MessageVO>() {
                    @Override
                    public void onSuccess(MessageVO messageVO) {
                        // The request may finish after the fragment has left its activity;
                        // returning early avoids using a null context for the toast.
                        if (getActivity() == null) return;
                        // Code 1 means the sign-in was saved, and refetching repaints the week row
                        // and button. Code -1 means the server already had today's sign-in. Any
                        // other code shows nothing.
                        if (messageVO.getD().getCode() == 1) {
                            ToastUtil.showShort(getContext(), "签到成功");
                            getUserInfo();
                        } else if (messageVO.getD().getCode() == -1) {
                            ToastUtil.showShort(getContext(), "您今天已签到");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
            } else {
                ToastUtil.showShort(getActivity(), "您今天已签到");
            }
        } else {
            ToastUtil.showShort(getActivity(), "未登录");
        }
    }

    /***
     * 刷新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateUserInfo(StringEvent event) {
        // EventBus delivers every posted StringEvent to all three subscribers in this class,
        // because they share the parameter type. Each subscriber therefore filters on the event id
        // and ignores the rest.
        if (event.getId() == Constants.UPDATE_USER_INFO) {
            // The user layout is shown before the login check, so the profile area becomes visible
            // even if the stored flag says logged out.
            layoutNoLogin.setVisibility(View.GONE);
            layoutUser.setVisibility(View.VISIBLE);
            if (SharedPreferencesUtils.getIsLogin()) {
                getUserInfo();
            }
        }
    }

    /***
     * 用户登录返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLoginSuccess(StringEvent event) {
        // Handles the login-success event sent on returning from login. It swaps in the user
        // layout and fetches the new user's profile.
        if (event.getId() == Constants.USER_LOGIN_SUCCESS) {
            layoutNoLogin.setVisibility(View.GONE);
            layoutUser.setVisibility(View.VISIBLE);
            if (SharedPreferencesUtils.getIsLogin()) {
                getUserInfo();
            }
        }
    }


    //积分商城
    @OnClick(R.id.layoutMallScore)
    void goShop() {
        if (SharedPreferencesUtils.getIsLogin()) {
            // The points mall row opens the same points activity with the same "score" extra as
            // goIntegral.
            Intent intent = new Intent(getActivity(), MyIntegralActivity.class);
            intent.putExtra("score", score);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), LoginOtherActivity.class));

        }
    }

    /***
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginOut(StringEvent event) {
        // Logout swaps back to the login prompt and avatar but leaves the name, points and week
        // row as last painted until the next resume resets them.
        if (event.getId() == Constants.USER_LOGIN_OUT) {
            layoutNoLogin.setVisibility(View.VISIBLE);
            layoutUser.setVisibility(View.GONE);
            // The logout avatar uses the mipmap ic_userphoto, while the logged-out paths in
            // onCreateView and goUsers use the drawable ic_userdefult.
            ivUser.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_userphoto));
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Unregistering on view destruction stops events from reaching views that are gone. A new view
     * from onCreateView registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in onCreateView, so a re-created view can
        // register again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The ButterKnife binding made in onCreateView is released here in onDestroy. After that the
     * bound fields are null, which is what the early return in getUserInfo checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here matches the binding in onCreateView.
        unbinder.unbind();
    }
}
