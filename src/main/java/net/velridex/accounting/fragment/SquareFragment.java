/*
 * Shows two lists, pinned posts and the user's own posts, each filled by its own asynchronous
 * HttpClient request started when the view is created. Each successful response builds a new
 * adapter and attaches it to the matching RecyclerView. An EventBus StringEvent whose id is 200
 * reloads only the user's posts. Lifecycle and visibility callbacks pause the shared video player,
 * and onDestroy releases the ButterKnife bindings, which the network callbacks check for before
 * touching views.
 */
package net.velridex.accounting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.adapter.MyPostAdapter;
import net.velridex.accounting.adapter.TopAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.Loading_View;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.MyPostVO;
import net.velridex.accounting.vo.StringEvent;
import net.velridex.accounting.vo.SuperTopVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareFragment extends Fragment {

    public @BindView(R.id.rvTopping)
    RecyclerView rvTopping;
    public @BindView(R.id.rvPost)
    RecyclerView rvPost;

    private Unbinder unbinder;
    private TopAdapter topAdapter;
    private MyPostAdapter myPostAdapter;
    private List<MyPostVO.DBean.ListBean> listBeans;
    private Loading_View loading_view;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View view=inflater.inflate(R.layout.square_item,container,false);
        // Fills rvTopping and rvPost from the inflated view; onDestroy releases the returned
        // unbinder, which sets both fields back to null.
        unbinder= ButterKnife.bind(this,view);
        // Registration makes RefreshPost receive StringEvent posts on the main thread until
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);
        // With nested scrolling off, neither list takes part in nested-scroll dispatch to an
        // ancestor.
        rvTopping.setNestedScrollingEnabled(false);
        rvPost.setNestedScrollingEnabled(false);
        rvTopping.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPost.setLayoutManager(new LinearLayoutManager(getContext()));
        // The dialog is dismissed when the user-post request ends. The pinned request never
        // closes it.
        loading_view=new Loading_View(getContext());
        loading_view.show();
        //获取置顶
        getToping();
        // Both requests run at the same time and may finish in either order; each callback only
        // touches its own list, so the order does not matter.
        getPost();
        return view;
    }

    private void getToping(){
        HttpClient.getTopping(new HttpCallback<SuperTopVO>() {
            @Override
            public void onSuccess(SuperTopVO superTopVO) {
                // After onDestroy has unbound the views this field is null, so a late response is
                // dropped.
                if (rvTopping == null) return;
                List<SuperTopVO.DBean.ListBean> listBeans=superTopVO.getD().getList();
                // A new adapter is built on every successful response rather than updating an
                // existing one.
                topAdapter=new TopAdapter(R.layout.supertop_item,listBeans,getContext());
                rvTopping.setAdapter(topAdapter);
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    private void getPost(){
        HttpClient.getUserPost(SharedPreferencesUtils.getUserId(), new HttpCallback<MyPostVO>() {
            @Override
            public void onSuccess(MyPostVO myPostVO) {
                // The field is replaced on every reload, including reloads triggered by
                // RefreshPost.
                listBeans=myPostVO.getD().getList();
                myPostAdapter=new MyPostAdapter(R.layout.mypost_item,listBeans,getContext());
                // The adapter is built even when the view is gone, but it is attached and the
                // dialog dismissed only while rvPost is still bound.
                if(rvPost!=null) {
                    rvPost.setAdapter(myPostAdapter);
                    loading_view.dismiss();
                }
            }

            @Override
            public void onFail(Exception e) {
                // Once the views are unbound, a failure neither dismisses the dialog nor shows a
                // toast.
                if (rvPost == null) return;
                loading_view.dismiss();
                // Shows the exception's message as a short toast.
                ToastUtil.showShort(getContext(),e.getMessage());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPost(StringEvent stringEvent){
        // Only events with id 200 trigger a reload; all other ids are ignored, and no loading
        // dialog is shown again.
        if(stringEvent.getId()==200){
           getPost();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // Pauses the current video player as soon as this page becomes visible.
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current video player whenever the fragment itself is paused.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JzvdStd.goOnPlayOnPause();
        // Unbinding nulls both RecyclerView fields, and the response callbacks test for that
        // before using them.
        unbinder.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a re-created view can register again.
        EventBus.getDefault().unregister(this);
    }


}
