/*
 * Builds the home screen and fills it from four network requests. onCreateView inflates the
 * layout, binds views through ButterKnife and registers with EventBus. It then sets up the status
 * bar and layout managers and starts the banner, live, recommended-course and information
 * requests, none of which waits on another. Each reply checks its bound view for null first,
 * because unbind clears those fields and a reply can arrive after the view is gone. Most click
 * handlers open the login screen for guests, and several pick a course id by matching the subject
 * label against two fixed names. That label is set from preferences on create and resume, and
 * EventBus events can change it in between.
 */
package net.velridex.accounting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

import net.velridex.accounting.CustomerServiceActivity;
import net.velridex.accounting.DryRunActivity;
import net.velridex.accounting.FineTalkVideoActivity;
import net.velridex.accounting.InformationListActivity;
import net.velridex.accounting.LiveActivity;
import net.velridex.accounting.LoginOtherActivity;
import net.velridex.accounting.MessageActivity;
import net.velridex.accounting.QuestionBankActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.ShopMallActivity;
import net.velridex.accounting.ShopMallDetailsActivity;
import net.velridex.accounting.adapter.HomeCourseAdapter;
import net.velridex.accounting.adapter.HomeInformationAdapter;
import net.velridex.accounting.adapter.HomeLiveAdapter;
import net.velridex.accounting.examination.ExaminationActivity;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.popup.DataCollectionPopup;
import net.velridex.accounting.popup.SwitchAccountPopup;
import net.velridex.accounting.utils.Constants;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.BannerVO;
import net.velridex.accounting.vo.HomeCourseVO;
import net.velridex.accounting.vo.HomeInformationVO;
import net.velridex.accounting.vo.HomePageLiveVO;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends Fragment {
    /**
     * Each adapter is rebuilt from scratch on every successful reply, never updated in place.
     */
    private HomeLiveAdapter homeLiveAdapter;
    private HomeCourseAdapter homeCourseAdapter;
    private HomeInformationAdapter homeInformationAdapter;
    private Unbinder unbinder;
    /**
     * Built once per view in onCreateView and reused by every check() click.
     */
    private SwitchAccountPopup switchAccountPopup;
    private View view;
    @BindView(R.id.mvCurriculum)
    public MZBannerView mzBannerView;
    @BindView(R.id.rvLive)
    public RecyclerView rvLive;
    @BindView(R.id.rvCourse)
    public RecyclerView rvCourse;
    @BindView(R.id.rvInformation)
    public RecyclerView rvInformation;
    @BindView(R.id.tvAppContent)
    public TextView tvAppContent;
    /**
     * Each list holds the latest reply for one section and is replaced whole on success; click
     * listeners read these fields when the click happens, not when the listener was set.
     */
    private List<HomePageLiveVO.DBean.ListBean> liveBeans;
    private List<HomeCourseVO.DBean.ListBean> courseBeans;
    private List<BannerVO.DBean.ListBean> banner;
    private List<HomeInformationVO.DBean.ListBean> list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view=inflater.inflate(R.layout.fragment_homepage,container,false);
        // The Unbinder is kept so that onDestroy can null the bound fields and remove the click
        // listeners.
        unbinder=ButterKnife.bind(this,view);
        // Registration comes before any request, so a subject-change event arriving during loading
        // still updates the label.
        EventBus.getDefault().register(this);
        setSystemBarTransparent();
        // setSystemUiVisibility replaces the whole flag set, so this call drops LAYOUT_STABLE from
        // the previous step and keeps LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR; the window flags
        // and transparent colour set before remain.
        setAndroidNativeLightStatusBar(getActivity(), true);
        rvLive.setLayoutManager(new LinearLayoutManager(getContext()));
        // The three lists do not take nested scroll events themselves, so scrolling is handled by
        // the view that contains them.
        rvLive.setNestedScrollingEnabled(false);
        switchAccountPopup=new SwitchAccountPopup(getActivity());
        // Label starts from the stored subject name; goFine, goShop and similar handlers later
        // compare this text to choose a course id.
        tvAppContent.setText(SharedPreferencesUtils.getAppDataName());
        // Recommended courses are laid out two per row.
        rvCourse.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rvCourse.setNestedScrollingEnabled(false);
        rvInformation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvInformation.setNestedScrollingEnabled(false);

        getBanner();
        getHomeLive();
        getIntensiveCourse();
        getHomeInformation();
        return view;
    }

    //banner
    private void getBanner() {
        mzBannerView.setCanLoop(true);
        HttpClient.getBannerList(new HttpCallback<BannerVO>() {
            @Override
            public void onSuccess(BannerVO bannerVO) {
                // The reply may come after onDestroy has run unbind and nulled the bound fields,
                // so a missing view means the reply is dropped.
                if (mzBannerView == null) return;
                banner = bannerVO.getD().getList();
                // The creator yields a new holder for each page, so every page keeps its own image
                // and card references.
                mzBannerView.setPages(banner, new MZHolderCreator() {
                    @Override
                    public MZViewHolder createViewHolder() {
                        return new BannerPaddingViewHolders();
                    }
                });
            }

            @Override
            public void onFail(Exception e) {

            }
        });
        // start runs right after the request is queued, not inside onSuccess.
        mzBannerView.start();
    }

    /**
     * Static, so a page holder keeps no reference to the fragment.
     */
    public static class BannerPaddingViewHolders implements MZViewHolder<BannerVO.DBean.ListBean> {
        private ImageView mImageView;
        private CardView card;

        @Override
        public View createView(Context context) {
            // With a null parent the root's layout parameters from XML are not applied; the
            // carousel sizes the page.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.ivBanner);
            card = view.findViewById(R.id.card);
            return view;
        }

        @Override
        public void onBind(final Context context, int position, BannerVO.DBean.ListBean listData) {
            // Every page opens the same customer service screen, whichever banner item it shows.
            Glide.with(context).load(listData.getBannerUrl()).into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CustomerServiceActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }
    //直播课程
    private void getHomeLive() {
        // Called from onCreateView, onResume and upAppContent; the user and subject ids are read
        // from preferences at each call, so a reload reflects what is stored at that moment.
        HttpClient.getLatelyCourse(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getAppDataId(), new HttpCallback<HomePageLiveVO>() {
            @Override
            public void onSuccess(HomePageLiveVO homePageLiveVO) {
                if (rvLive == null) return;
                liveBeans = homePageLiveVO.getD().getList();
                // A new adapter replaces the old one, so the list scrolls back to its start on
                // every reload.
                homeLiveAdapter = new HomeLiveAdapter(R.layout.homelive_item, liveBeans, getActivity());
                rvLive.setAdapter(homeLiveAdapter);

            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }
    //重点推荐
    private void getIntensiveCourse() {
        HttpClient.getIntensiveCourse(new HttpCallback<HomeCourseVO>() {
            @Override
            public void onSuccess(HomeCourseVO homeCourseVO) {
                if (rvCourse == null) return;
                courseBeans = homeCourseVO.getD().getList();
                homeCourseAdapter = new HomeCourseAdapter(R.layout.homecourse_item, courseBeans, getActivity());
                rvCourse.setAdapter(homeCourseAdapter);
                // Clicking a recommended course opens its detail screen with the product id and
                // picture URL of that row.
                homeCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getContext(), ShopMallDetailsActivity.class);
                        // courseBeans is read at click time. It is reassigned together with the
                        // adapter, so a position maps to the item that adapter shows.
                        intent.putExtra("ProductId", courseBeans.get(position).getProductId());
                        intent.putExtra("ImageUrl",courseBeans.get(position).getPictureUrl());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }
    //资讯列表
    private void getHomeInformation() {
        HttpClient.getHomeInformation(new HttpCallback<HomeInformationVO>() {
            @Override
            public void onSuccess(HomeInformationVO homeInformationVO) {
                if (rvInformation == null) return;
                list = homeInformationVO.getD().getList();
                // The information rows get no click listener here.
                homeInformationAdapter = new HomeInformationAdapter(R.layout.homeinformation_item, list, getContext());
                rvInformation.setAdapter(homeInformationAdapter);
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }
//直播更多

    @OnClick(R.id.tvLiveMore)
    void goLive(){
        // Guests are sent to the login screen instead of the live list.
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), LiveActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginOtherActivity.class);
            startActivity(intent);
        }
    }
//直播1
    @OnClick(R.id.layoutLive)
    void goLives(){
        // Same behaviour as goLive, bound to a different view.
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), LiveActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginOtherActivity.class);
            startActivity(intent);
        }
    }
//精讲视频
    @OnClick(R.id.layoutFine)
    void goFine(){
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), FineTalkVideoActivity.class);
            // The trimmed label must equal one of two fixed subject names; any other label leaves
            // the intent without a courseId extra, for example right after the label changes to a
            // third subject.
            if (tvAppContent.getText().toString().trim().equals("经济法基础")) {
                intent.putExtra("courseId", "6ed76011-5b3b-47f4-9ba9-cc721c165086");
            } else if (tvAppContent.getText().toString().trim().equals("初级会计实务")) {
                intent.putExtra("courseId", "4facd4bb-2c74-4576-b6fa-261216acb162");
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginOtherActivity.class);
            startActivity(intent);
        }
    }
//商城
    @OnClick(R.id.layoutShop)
    void goShop(){
        // No login check: guests can open the shop too.
        Intent intent = new Intent(getContext(), ShopMallActivity.class);
        if (tvAppContent.getText().toString().trim().equals("经济法基础")) {
            intent.putExtra("courseId", "6ed76011-5b3b-47f4-9ba9-cc721c165086");
        } else if (tvAppContent.getText().toString().trim().equals("初级会计实务")) {
            intent.putExtra("courseId", "4facd4bb-2c74-4576-b6fa-261216acb162");
        }
        startActivity(intent);
    }
//模考
    @OnClick(R.id.ivMk)
    void goDryRun(){
        // Also open to guests and uses the same label-to-courseId rule as goShop.
        Intent intent = new Intent(getContext(), DryRunActivity.class);
        if (tvAppContent.getText().toString().trim().equals("经济法基础")) {
            intent.putExtra("courseId", "6ed76011-5b3b-47f4-9ba9-cc721c165086");
        } else if (tvAppContent.getText().toString().trim().equals("初级会计实务")) {
            intent.putExtra("courseId", "4facd4bb-2c74-4576-b6fa-261216acb162");
        }
        startActivity(intent);
    }
//参考资料
    @OnClick(R.id.tvCurriculumMore)
    void goCurriculum(){
        // Opens the same shop screen with the same extras as goShop.
        Intent intent = new Intent(getContext(), ShopMallActivity.class);
        if (tvAppContent.getText().toString().trim().equals("经济法基础")) {
            intent.putExtra("courseId", "6ed76011-5b3b-47f4-9ba9-cc721c165086");
        } else if (tvAppContent.getText().toString().trim().equals("初级会计实务")) {
            intent.putExtra("courseId", "4facd4bb-2c74-4576-b6fa-261216acb162");
        }
        startActivity(intent);
    }
//题库
    @OnClick(R.id.layoutQuestionBank)
    void goQuestionBank(){
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), QuestionBankActivity.class);
            // Compares the stored name, not the label and without trim, so a label changed by an
            // event is not used here until it is saved.
            if (SharedPreferencesUtils.getAppDataName().equals("经济法基础")) {
                intent.putExtra("courseId", "6ed76011-5b3b-47f4-9ba9-cc721c165086");
            } else if (SharedPreferencesUtils.getAppDataName().equals("初级会计实务")) {
                intent.putExtra("courseId", "4facd4bb-2c74-4576-b6fa-261216acb162");
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginOtherActivity.class);
            startActivity(intent);
        }
    }
//消息
    @OnClick(R.id.ivMessage)
    void goMessage(){
        // Guests are sent to the login screen instead of the message list.
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginOtherActivity.class);
            startActivity(intent);
        }
    }
    @OnClick(R.id.ivMY)
    void ivMY(){
        if (SharedPreferencesUtils.getIsLogin()) {
            // Opens the examination screen with a fixed title as well as the course id chosen from
            // the label.
            Intent intent = new Intent(getContext(), ExaminationActivity.class);
            if (tvAppContent.getText().toString().trim().equals("经济法基础")) {
                intent.putExtra("courseId", "6ed76011-5b3b-47f4-9ba9-cc721c165086");
            } else if (tvAppContent.getText().toString().trim().equals("初级会计实务")) {
                intent.putExtra("courseId", "4facd4bb-2c74-4576-b6fa-261216acb162");
            }
            intent.putExtra("Title", "每日一练");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginOtherActivity.class);
            startActivity(intent);
        }
    }
//学习资讯---更多
    @OnClick(R.id.tvInfoMore)
    void goInfo(){
        // Open to guests and uses the same label-to-courseId rule.
        Intent intent = new Intent(getContext(), InformationListActivity.class);
        if (tvAppContent.getText().toString().trim().equals("经济法基础")) {
            intent.putExtra("courseId", "6ed76011-5b3b-47f4-9ba9-cc721c165086");
        } else if (tvAppContent.getText().toString().trim().equals("初级会计实务")) {
            intent.putExtra("courseId", "4facd4bb-2c74-4576-b6fa-261216acb162");
        }
        startActivity(intent);
    }
//应用切换
    @OnClick(R.id.layoutCheck)
    void check(){
        new SwitchAccountPopup(getActivity());
        // Shows the popup built in onCreateView.
        switchAccountPopup.showPopupWindow();
    }


    /**
     * MAIN makes EventBus deliver on the UI thread, so the label can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upAppContent(StringEvent stringEvent) {
        // Only events with id 1000 update the label and reload the live list; any other id is
        // ignored here. A label set this way lasts only until the next onResume, which reloads it
        // from storage.
        if (stringEvent.getId() == Constants.APP_CONTENT) {
            tvAppContent.setText(stringEvent.getTextStr());
            // Only the live list is reloaded; the banner, courses and information stay as they
            // are.
            getHomeLive();
        }
    }
//数据展板
    @OnClick(R.id.ivData)
    void dataShow(){
        // Each click builds a new popup from the current activity.
        DataCollectionPopup dataCollectionPopup=new DataCollectionPopup(getActivity());
        dataCollectionPopup.showPopupWindow();
    }
    //设置半透明状态栏
    private void setSystemBarTransparent() {
        // The body calls getActivity() without a check, so the fragment must be attached when this
        // runs, as it is during onCreateView.
        if (Build.VERSION.SDK_INT >= 21) {
            // 21表示5.0
            View decorView = getActivity().getWindow().getDecorView();
            // Lets the content draw under the status bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor takes effect only while the window draws system bar backgrounds.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // 19表示4.4
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 状态栏透明
        }
    }
       // 设置浅色状态栏和黑色字体
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View. SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View. SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View. SYSTEM_UI_FLAG_LAYOUT_STABLE | View. SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after the first onCreateView, so on first display the live list is
        // requested twice.
        getHomeLive();
        // Reloads the label from preferences, replacing any text an event set while the fragment
        // was in the background.
        tvAppContent.setText(SharedPreferencesUtils.getAppDataName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields that the network callbacks check before touching views.
        unbinder.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a re-created view can register again.
        EventBus.getDefault().unregister(this);
    }
}
