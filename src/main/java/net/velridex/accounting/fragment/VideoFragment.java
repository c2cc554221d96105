/*
 * Loads the user's video posts into a single RecyclerView and starts playback of the first fully
 * visible player when scrolling stops. getVideo fetches the list, builds the adapter with a click
 * handler that opens a detail screen, and then calls initEvent. initEvent installs a detach
 * listener that releases the playing video when its row leaves the screen, and a scroll listener.
 * That scroll listener keeps firstVisible and visibleCount updated and calls autoPlayVideo when
 * the list goes idle. A StringEvent whose id is 200 reloads the list, and visibility and lifecycle
 * callbacks pause playback.
 */
package net.velridex.accounting.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import net.velridex.accounting.PostVideoDetailsActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.adapter.FindVideoAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.Loading_View;
import net.velridex.accounting.utils.MyJzvdStd;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.StringEvent;
import net.velridex.accounting.vo.VideoPostVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends Fragment {

    public @BindView(R.id.rvVideoPost)
    RecyclerView rvVideoPost;

    private FindVideoAdapter findVideoAdapter;
    private Loading_View loading_view;
    private Unbinder unbinder;
    private List<VideoPostVO.DBean.ListBean> list;
    /**
     * Holds the instance whose onCreateView ran most recently; it is never cleared in this class.
     */
    public static VideoFragment videoFragment;
    /**
     * The last adapter position that findFirstCompletelyVisibleItemPosition returned inside
     * onScrolled; it starts at 0.
     */
    public int firstVisible = 0;
    /**
     * Holds the first partially visible adapter position from onScrolled, not a count, and
     * autoPlayVideo uses it as the highest child index to check.
     */
    public int visibleCount = 0;
    /**
     * Reassigned on every row detach to the player found in that row, or null when the row has
     * none.
     */
    MyJzvdStd myJzvdStd;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.video_fragment,container,false);
        unbinder= ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);
        videoFragment=this;
        rvVideoPost.setLayoutManager(new LinearLayoutManager(getContext()));
        getVideo();
        // This is a static field of the player library, so setting it affects every player in the
        // process, not just this list.
        Jzvd.WIFI_TIP_DIALOG_SHOWED=true;
        return view;
    }

    private void getVideo(){
        HttpClient.getVideoPost(SharedPreferencesUtils.getUserId(), new HttpCallback<VideoPostVO>() {
            @Override
            public void onSuccess(VideoPostVO videoPostVO) {
                // A response that arrives after the views were unbound is dropped.
                if (rvVideoPost == null) return;
                list=videoPostVO.getD().getList();
                findVideoAdapter=new FindVideoAdapter(R.layout.findvideo_item,list,getContext());
                rvVideoPost.setAdapter(findVideoAdapter);
                // The listener reads the list field at click time, which always belongs to the
                // adapter built by the latest successful response.
                findVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent=new Intent(getContext(), PostVideoDetailsActivity.class);
                        // The two counts are turned into strings by concatenation, while the two
                        // ids are passed with the types their getters return.
                        intent.putExtra("ShortVideoId",list.get(position).getShortVideoID());
                        intent.putExtra("ReplyCommId",list.get(position).getUserID());
                        intent.putExtra("FabulousCount",list.get(position).getFabulousCount()+"");
                        intent.putExtra("Count",list.get(position).getCount()+"");
                        startActivity(intent);
                    }
                });
                // Each call replaces the pair of listeners; initEvent clears the old ones first.
                // setUserVisibleHint also calls this method.
                initEvent();
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    private void initEvent() {
        // The pager can mark this page visible before onCreateView has bound the list.
        if (rvVideoPost == null) return;
        // Clearing removes every attach and scroll listener on this RecyclerView, not only the
        // ones added here.
        rvVideoPost.clearOnChildAttachStateChangeListeners();
        rvVideoPost.clearOnScrollListeners();
        //view 移出列表时，若正在播放的是它的视频且未全屏，则释放播放器
        rvVideoPost.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {


            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Releases all players only when the detached row holds the currently playing URL
                // and that player's screen is not SCREEN_FULLSCREEN.
                myJzvdStd = view.findViewById(R.id.jsFineVideo);

                // findViewById returns null for rows without a player, so those rows never release
                // anything.
                if (myJzvdStd != null && MyJzvdStd.CURRENT_JZVD != null &&
                        myJzvdStd.jzDataSource.containsTheUrl(MyJzvdStd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (MyJzvdStd.CURRENT_JZVD != null && MyJzvdStd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        MyJzvdStd.releaseAllVideos();
                    }
                }
            }
        });

        //滑动监听
        rvVideoPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    //空闲状态
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Log.e("videoTest", "SCROLL_STATE_IDLE");
                        //播放第一个完全可见的视频
                        autoPlayVideo(recyclerView);
                        break;
                    //用户手动滚动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.e("videoTest", "SCROLL_STATE_TOUCH_SCROLL");
                        break;
                    //惯性滚动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.e("videoTest", "SCROLL_STATE_FLING");
                        break;
                }
            }

            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // The cast relies on the LinearLayoutManager set in onCreateView. For example,
                // with firstVisible 2 and the same item still first fully visible, nothing
                // changes; once item 3 becomes first fully visible, firstVisible becomes 3 and
                // visibleCount becomes the first partially visible position, such as 2.
                if (firstVisible == ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition()) {
                    return;
                }
                firstVisible = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
                visibleCount = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            }
        });
    }



    /**
     * 自动播放可见的视频
     */
    private void autoPlayVideo( RecyclerView view) {
        // A stored 0 is raised to 1 and written back, so at least children 0 and 1 are checked; a
        // stored 4 checks children 0 through 4.
        int temVisibleCount = visibleCount;
        if (temVisibleCount == 0) {
            temVisibleCount++;
        }
        visibleCount = temVisibleCount;
        for (int i = 0; i <= temVisibleCount; i++) {
            // getChildAt returns null for an index past the attached children, so out-of-range
            // indexes are skipped.
            if (view == null || view.getChildAt(i) == null) {
                continue;
            }
            if (view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.jsFineVideo) != null) {
                MyJzvdStd jzvdStd = view.getChildAt(i).findViewById(R.id.jsFineVideo);
                Rect rect = new Rect();

                // The rectangle is filled with the part of the player that is not clipped, in the
                // player's own coordinates.
                jzvdStd.getLocalVisibleRect(rect);

                int videoHeight = jzvdStd.getHeight();

                // For a 500 px tall player, full visibility gives top 0 and bottom 500; if 120 px
                // are hidden above, top is 120 and the player is skipped.
                if (rect.top == 0 && rect.bottom == videoHeight) {
                    // The first fully visible player whose state is not STATE_PLAYING starts playing
                    // and ends the search.
                    if (jzvdStd.state != Jzvd.STATE_PLAYING) {
                        jzvdStd.startVideo();   // 如果可见百分比是100则自动播放。
                        jzvdStd.setVolume();
                        return;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPost(StringEvent stringEvent){
        // Only id 200 reloads; the reload also reinstalls both listeners through initEvent.
        if(stringEvent.getId()==200){
            getVideo();
        }
    }

    public void stopPlay() {
        // Works through the library's static pause call and uses no state of this instance.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // Becoming visible reinstalls the listeners, replacing any that were added before.
            initEvent();
        }else{
            // A hidden page pauses the current player so it does not keep playing off-screen.
            MyJzvdStd.goOnPlayOnPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MyJzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a re-created view can register again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyJzvdStd.goOnPlayOnPause();
        // Unbinding nulls rvVideoPost, which the getVideo and initEvent guards check before using
        // the list.
        unbinder.unbind();
    }

}
