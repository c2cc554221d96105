/*
 * Builds a discovery screen made of a two-column grid of selected topics, a tab bar with two child
 * pages, and entry points to search, messages, collections and posting. onCreateView binds the
 * views, sets up the tabs and pager, then requests topics; the callback later attaches a
 * ConversationAdapter. The message, collection and post handlers open their screens only when the
 * saved login flag is set, and otherwise show a short toast. Hiding the fragment stops video
 * playback through VideoFragment's static instance.
 */
package net.velridex.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import net.velridex.accounting.CollectionActivity;
import net.velridex.accounting.FindSearchActivity;
import net.velridex.accounting.MessageActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.SendPostActivity;
import net.velridex.accounting.adapter.ConversationAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.MyPagerAdapter;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.ConversationVO;

public class FindFragment extends Fragment {
    private ConversationAdapter conversationAdapter;

    private Unbinder unbinder;
    @BindView(R.id.rvConversation)
    public RecyclerView rvConversation;
    @BindView(R.id.tbLiveBroadcast)
    public XTabLayout tbLiveBroadcast;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.editText)
    public EditText editText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.find_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The second argument sets the column count, so topics fill a grid two cards wide.
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 2);
        rvConversation.setLayoutManager(layoutManage);
        // InitView needs viewPager and tbLiveBroadcast, so it must run after ButterKnife.bind.
        InitView();
        getConversation();
        return v;
    }

    private void InitView() {
        // fragments and title are parallel lists. Index 0 is the square page with the first title,
        // and index 1 is the video page with the second, so both must be added in the same order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> title = new ArrayList<>();
        SquareFragment squareFragment = new SquareFragment();
        VideoFragment videoFragment = new VideoFragment();

        title.add("广场");
        title.add("视频");

        fragments.add(squareFragment);
        fragments.add(videoFragment);

        // The child fragment manager makes the two pages belong to this fragment rather than to
        // the activity, so they follow this fragment's lifecycle.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, title));
        // setupWithViewPager builds one tab per pager page and takes each tab's text from the
        // pager adapter's titles.
        tbLiveBroadcast.setupWithViewPager(viewPager);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs only when the fragment becomes hidden. Showing it again does not restart
        // anything, and playback is stopped through the static VideoFragment.videoFragment
        // reference.
        if (hidden) {
            VideoFragment.videoFragment.stopPlay();
        }
    }

    private void getConversation() {
        HttpClient.getSelectedTopics(new HttpCallback<ConversationVO>() {
            @Override
            public void onSuccess(ConversationVO conversationVO) {
                // The field is null after onDestroy has unbound the views, so a late topic
                // response is ignored.
                if (rvConversation == null) return;
                List<ConversationVO.DBean.ListBean> listBeans = conversationVO.getD().getList();
                conversationAdapter = new ConversationAdapter(R.layout.conversation_item, listBeans, getContext());
                rvConversation.setAdapter(conversationAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @OnClick(R.id.editText)
    void find() {
        Intent intent = new Intent(getContext(), FindSearchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ivMessage)
    void goMessage() {
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            startActivity(intent);
        } else {
            ToastUtil.showShort(getContext(), "请先登录");
        }
    }

    @OnClick(R.id.layoutCollection)
    void layoutCollection() {
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), CollectionActivity.class);
            startActivity(intent);
        } else {
            ToastUtil.showShort(getContext(), "请先登录");
        }
    }

    @OnClick(R.id.ivPost)
    void GoPost() {
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getContext(), SendPostActivity.class);
            startActivity(intent);
        } else {
            ToastUtil.showShort(getContext(), "请先登录");
        }

    }

    private void setSystemBarTransparent() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls every bound field and removes the four click listeners. onHiddenChanged and
        // the topic callback must not touch those fields after this point.
        unbinder.unbind();
    }
}
