/*
 * Shows one short video post with its author, title, video, comments and collect and like buttons.
 * onCreate reads the video id, reply id, like count and comment count from the launching intent
 * and shows the two counts. getVideoPostDetails then fetches the post and fills the author, title,
 * collect and like state, player and comment list from the first entry of the short video list. A
 * tap on collect or like flips its label and icon at once and then sends the add or delete
 * request. The current label, not a stored flag, decides which way a tap goes. A StringEvent with
 * id 1000 reloads the whole post.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import net.velridex.accounting.adapter.PostVideoCommentAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.popup.CommentPopup;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.utils.application;
import net.velridex.accounting.vo.GetCollectionMessage;
import net.velridex.accounting.vo.PostVideoDetailsVO;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帖子详情（视频）
 */
public class PostVideoDetailsActivity extends AppCompatActivity {

    /**
     * View fields filled by ButterKnife.bind; PostVideoDetailsActivity_ViewBinding assigns them
     * directly, so they cannot be private.
     */
    @BindView(R.id.ivUser)
    public ImageView ivUser;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.tvPostTime)
    public TextView tvPostTime;
    @BindView(R.id.tvCommentContent)
    public TextView tvCommentContent;
    @BindView(R.id.jzVideoPost)
    public JzvdStd jzvdStd;
    @BindView(R.id.rvVideoComment)
    public RecyclerView rvVideoComment;
    @BindView(R.id.ivCollection)
    public ImageView ivCollection;
    @BindView(R.id.tvCollection)
    public TextView tvCollection;
    @BindView(R.id.tvZan)
    public TextView tvZan;
    @BindView(R.id.ivFabulous)
    public ImageView ivFabulous;
    @BindView(R.id.tvPostCount)
    public TextView tvPostCount;
    @BindView(R.id.tvFabulousCount)
    public TextView tvFabulousCount;
    @BindView(R.id.tvComment)
    public TextView tvComment;

    /**
     * Replaced with a new adapter on every successful details load.
     */
    private PostVideoCommentAdapter postVideoCommentAdapter;
    /**
     * Video id from the intent, sent with every request this screen makes.
     */
    private String ShortVideoId;
    /**
     * Reply id from the intent, passed to collect, like, unlike and the comment popup; uncollect
     * sends "" in that slot instead.
     */
    private String ReplyCommId;
    /**
     * Like count as passed in the intent; it is shown first, and fabulous() counts on from what is
     * shown.
     */
    private String FabulousCount;
    /**
     * Comment count extra, shown in tvPostCount.
     */
    private String Count;
    /**
     * Only element 0 is read; it supplies every post field shown.
     */
    private List<PostVideoDetailsVO.DBean.ShortVideoListBean> shortVideoListBeans;
    /**
     * Comment list from the latest load, handed to the adapter.
     */
    private List<PostVideoDetailsVO.DBean.ListBean> listBeans;
    /**
     * A new popup is built on each comment tap.
     */
    private CommentPopup commentPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_video_details);
        // Must run after setContentView and before any view field is used, since the binding looks
        // the views up in the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        // Needed for CommentData to receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        ShortVideoId = getIntent().getStringExtra("ShortVideoId");
        ReplyCommId = getIntent().getStringExtra("ReplyCommId");
        FabulousCount = getIntent().getStringExtra("FabulousCount");
        Count = getIntent().getStringExtra("Count");
        tvComment.setVisibility(View.VISIBLE);
        rvVideoComment.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // An empty extra shows "0"; any other value is shown as given, so "12" shows 12.
        if (Count.equals("")){
            tvPostCount.setText("0");
        }else {
            tvPostCount.setText("" + Count);
        }
        // This shown text is what fabulous() later parses, so an empty extra must become "0" here.
        if (FabulousCount.equals("")){
            tvFabulousCount.setText("0");
        }else {
            tvFabulousCount.setText(FabulousCount);
        }
        getVideoPostDetails();
    }

    /**
     * 获取视频帖子详情
     */
    private void getVideoPostDetails() {
        // Sends the video id and stored user id; onFail does nothing, so on failure the views keep
        // the values set in onCreate or by the last load.
        HttpClient.getVideoComment(ShortVideoId, SharedPreferencesUtils.getUserId(), new HttpCallback<PostVideoDetailsVO>() {
            @Override
            public void onSuccess(PostVideoDetailsVO postVideoDetailsVO) {
                shortVideoListBeans = postVideoDetailsVO.getD().getShortVideoList();
                // Glide loads the avatar as a circle; the user photo is shown when the URL is null
                // (fallback) or the load fails (error).
                Glide.with(PostVideoDetailsActivity.this)
                        .load(shortVideoListBeans.get(0).getHeadPictureURL())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                .fallback(getDrawable(R.mipmap.ic_userphoto))
                                .error(getDrawable(R.mipmap.ic_userphoto))).into(ivUser);
                // Only 1 counts as collected; any other value shows the uncollected label, which
                // collection() later compares against.
                if (shortVideoListBeans.get(0).getIsshow() == 1) {
                    ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.ic_post_collection));
                    tvCollection.setText("已收藏");
                } else {
                    ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.ic_collection));
                    tvCollection.setText("收藏");
                }
                // The like icon and label follow the server here; fabulous() decides from the label.
                if (shortVideoListBeans.get(0).getIsLikes() == 1) {
                    ivFabulous.setImageDrawable(getResources().getDrawable(R.drawable.ic_zan));
                    tvZan.setText("已点赞");
                } else {
                    ivFabulous.setImageDrawable(getResources().getDrawable(R.mipmap.ic_fabulous));
                    tvZan.setText("点赞");
                }
                tvUserName.setText(shortVideoListBeans.get(0).getUploadUserName());
                tvCommentContent.setText(shortVideoListBeans.get(0).getShortVideoTitle());
                String videoUrl = shortVideoListBeans.get(0).getShortVideoURL();
                String videoName = shortVideoListBeans.get(0).getShortVideoName();
                // An empty URL leaves the player unset; otherwise the URL is routed through the
                // application's proxy and played in a loop.
                if (!videoUrl.equals("")) {
                    String proxyUrl = application.getProxy(PostVideoDetailsActivity.this).getProxyUrl(videoUrl);
                    JZDataSource jzDataSource = new JZDataSource(proxyUrl, videoName);
                    jzDataSource.looping = true;
                    jzvdStd.setUp(jzDataSource, JzvdStd.SCREEN_NORMAL);
                    // Simulates a tap on the start button so playback begins without the user
                    // pressing play.
                    jzvdStd.startButton.performClick();
                }
                tvPostTime.setText(shortVideoListBeans.get(0).getCreatedDate());
                // A reload triggered by event 1000 lands here too and builds a fresh adapter from
                // the new list.
                listBeans = postVideoDetailsVO.getD().getList();
                postVideoCommentAdapter = new PostVideoCommentAdapter(R.layout.postdetailscomment_item, listBeans, PostVideoDetailsActivity.this);
                rvVideoComment.setAdapter(postVideoCommentAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * 视频收藏
     */
    @OnClick(R.id.layoutCollection)
    void collection() {
        // Label and icon change before the request returns. A label matching neither string makes
        // the tap do nothing.
        if (tvCollection.getText().equals("收藏")) {
            tvCollection.setText("已收藏");
            ivCollection.setImageDrawable(getDrawable(R.mipmap.ic_post_collection));
            GetCollection(SharedPreferencesUtils.getUserId(), "", "", ShortVideoId, ReplyCommId);
        } else if (tvCollection.getText().equals("已收藏")) {
            tvCollection.setText("收藏");
            ivCollection.setImageDrawable(getDrawable(R.mipmap.ic_collection));
            // The last argument, CollectionId, is sent as "" here, while GetCollection sends
            // ReplyCommId in that place.
            DeleteCollection(SharedPreferencesUtils.getUserId(), "", "", ShortVideoId, "");
        }
    }

    /**
     * 点赞
     */
    @OnClick(R.id.layoutFabulous)
    void fabulous() {
        // Label matching decides the direction; a label matching neither string leaves icon, label
        // and count unchanged.
        if (tvZan.getText().equals("点赞")) {
            ivFabulous.setImageDrawable(getDrawable(R.drawable.ic_zan));
            tvZan.setText("已点赞");
            SaveLikes("", "", SharedPreferencesUtils.getUserId(), "", ShortVideoId, "", ReplyCommId);
            // counts on from the shown count (an empty extra is shown as 0)
            int count = Integer.parseInt(tvFabulousCount.getText().toString());
            // For a shown "5" this shows 6, and unliking shows 5 again.
            tvFabulousCount.setText(""+((count+1)));
        } else if (tvZan.getText().equals("已点赞")) {
            tvZan.setText("点赞");
            ivFabulous.setImageDrawable(getDrawable(R.mipmap.ic_fabulous));
            DeleteLikes("", "", SharedPreferencesUtils.getUserId(), "", ShortVideoId, "", ReplyCommId);
            // Parses the shown text again rather than a stored number, so the display is the only
            // running count.
            tvFabulousCount.setText(""+(Integer.parseInt(tvFabulousCount.getText().toString())-1));
        }
    }

    /**
     * 评论
     */
    @OnClick(R.id.tvComment)
    void comment(){
        // Logged-in users get the comment popup for this video and reply id; others are sent to
        // LoginOtherActivity instead.
        if (SharedPreferencesUtils.getIsLogin()) {
            commentPopup = new CommentPopup(getApplicationContext(), "", "", SharedPreferencesUtils.getUserId(), "", ShortVideoId, ReplyCommId);
            commentPopup.showPopupWindow();
        } else {
            startActivity(new Intent(this, LoginOtherActivity.class));
        }
    }

    /**
     * 点击返回
     */
    @OnClick(R.id.layoutBack)
    void back() {
        // Closing the screen leads to onPause and onDestroy, which pause playback and unregister
        // from EventBus.
        finish();
    }

    /**
     * 收藏
     *
     * @param CustomerId    用户Id
     * @param WritingsID    文章Id
     * @param ShortVideoID  视频Id
     */
    private void GetCollection(String CustomerId, String InvitationID, String WritingsID, String ShortVideoID, String ReplyCommId) {
        // On success the server's message is shown and a sticky StringEvent with id 200 is posted;
        // on failure the exception message is shown.
        HttpClient.GetCollection(CustomerId, InvitationID, WritingsID, ShortVideoID, ReplyCommId, new HttpCallback<GetCollectionMessage>() {
            @Override
            public void onSuccess(GetCollectionMessage getCollectionMessage) {
                ToastUtil.showShort(PostVideoDetailsActivity.this, getCollectionMessage.getD().getMsg());
                EventBus.getDefault().postSticky(new StringEvent(200, ""));
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(PostVideoDetailsActivity.this, e.getMessage());
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param CustomerId   用户Id
     * @param WritingsID   文章Id
     * @param ShortVideoID 视频Id
     * @param CollectionId 收藏Id
     */
    private void DeleteCollection(String CustomerId, String InvitationID, String WritingsID, String ShortVideoID, String CollectionId) {
        // Same flow as GetCollection, but against the delete endpoint.
        HttpClient.DeleteCollection(CustomerId, InvitationID, WritingsID, ShortVideoID, CollectionId, new HttpCallback<GetCollectionMessage>() {
            @Override
            public void onSuccess(GetCollectionMessage getCollectionMessage) {
                ToastUtil.showShort(PostVideoDetailsActivity.this, getCollectionMessage.getD().getMsg());
                EventBus.getDefault().postSticky(new StringEvent(200, ""));
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(PostVideoDetailsActivity.this, e.getMessage());
            }
        });
    }

    /**
     * 点赞
     *
     * @param CustomerId   用户ID
     * @param WritingsID   文章ID
     * @param ShortVideoID 视频ID
     */
    private void SaveLikes(String InvitationID, String CommentID, String CustomerId, String WritingsID, String ShortVideoID, String ReplyID, String ReplyCommId) {
        // Unlike the collection calls, success shows no toast and only posts the sticky id 200
        // event.
        HttpClient.SaveLikes(InvitationID, CommentID, CustomerId, WritingsID, ShortVideoID, ReplyID, ReplyCommId, new HttpCallback<GetCollectionMessage>() {
            @Override
            public void onSuccess(GetCollectionMessage getCollectionMessage) {
                EventBus.getDefault().postSticky(new StringEvent(200, ""));
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(PostVideoDetailsActivity.this, e.getMessage());
            }
        });
    }

    /**
     * 删除点赞（取消点赞）
     * @param CustomerId 用户ID
     * @param WritingsID 文章ID
     * @param ShortVideoID 视频ID
     */
    private void DeleteLikes(String InvitationID, String CommentID, String CustomerId, String WritingsID, String ShortVideoID, String ReplyID, String ReplyCommId){
        // Mirrors SaveLikes against the delete endpoint.
        HttpClient.DeleteLikes(InvitationID, CommentID, CustomerId, WritingsID, ShortVideoID, ReplyID, ReplyCommId, new HttpCallback<GetCollectionMessage>() {
            @Override
            public void onSuccess(GetCollectionMessage getCollectionMessage) {
                EventBus.getDefault().postSticky(new StringEvent(200, ""));
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(PostVideoDetailsActivity.this, e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses the Jzvd player that is currently playing.
        JzvdStd.goOnPlayOnPause();
        // Pairs with the register call in onCreate so no events reach this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground.
        JzvdStd.goOnPlayOnPause();
    }

    /**
     * 回复评论时调用（操作Event）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CommentData(StringEvent stringEvent) {
        // Only id 1000 is handled, by reloading post and comments; other ids, including the 200
        // events this class posts, are ignored.
        switch (stringEvent.getId()) {
            case 1000:
                getVideoPostDetails();
                break;
        }
    }
}
