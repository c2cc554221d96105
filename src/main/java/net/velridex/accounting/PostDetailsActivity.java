/*
 * Shows one post with its author, text, image grid and comments, and lets the user collect, like
 * or comment on it. onCreate reads the post id and reply id from the intent, sets up the two lists
 * and calls getCommentDetails. The callback of getCommentDetails fills every view and keeps the
 * loaded lists in fields. The collection and like labels act as the toggle state: the loader sets
 * them from the server's flags, and each click handler branches on the current text, flips it and
 * sends the matching request. Successful collect and like requests post a sticky id-200
 * StringEvent, and a received id-1000 event reloads the post.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import net.velridex.accounting.adapter.PostCommentAdapter;
import net.velridex.accounting.adapter.PostImgAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.popup.CommentPopup;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.GetCollectionMessage;
import net.velridex.accounting.vo.PostContentDetailsVO;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostDetailsActivity extends AppCompatActivity {

    @BindView(R.id.ivUser)
    public ImageView ivUser;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.tvPostTime)
    public TextView tvPostTime;
    @BindView(R.id.tvCommentContent)
    public TextView tvCommentContent;
    @BindView(R.id.rvImgURL)
    public RecyclerView rvImgURL;
    @BindView(R.id.rvComment)
    public RecyclerView rvComment;
    @BindView(R.id.tvPostCount)
    public TextView tvPostCount;
    @BindView(R.id.tvFabulousCount)
    public TextView tvFabulousCount;
    @BindView(R.id.tvZan)
    public TextView tvZan;
    @BindView(R.id.tvCollection)
    public TextView tvCollection;
    @BindView(R.id.ivFabulous)
    public ImageView ivFabulous;
    @BindView(R.id.ivCollection)
    public ImageView ivCollection;
    @BindView(R.id.tvComment)
    public TextView tvComment;


    /**
     * Both are read from intent extras in onCreate; ReplyCommId is passed on unchanged to the
     * collect, like, unlike and comment requests.
     */
    private String InvitationID,ReplyCommId;  //帖子id

    private List<PostContentDetailsVO.DBean.InvitationListBean.InvitationURLBean> InvitationURL;
    /**
     * Null until the first successful load; fabulous() reads element 0 of this list to work out
     * the like count it shows.
     */
    private List<PostContentDetailsVO.DBean.InvitationListBean> invitationListBeans;
    private List<PostContentDetailsVO.DBean.ListBean> listBeans;

    private PostImgAdapter postImgAdapter;
    private PostCommentAdapter postCommentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details2);
        // Must run after setContentView so that the bound fields and click handlers find their
        // views; the lookups happen in PostDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);        //透明给状态栏
        StatusBarUtil.setLightStatusBar(this, true, false);   //StatusBar亮色模式，状态栏黑色文字、图标
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods receive
        // StringEvents only while the activity exists.
        EventBus.getDefault().register(this);

        tvComment.setVisibility(View.VISIBLE);


        InvitationID = getIntent().getStringExtra("InvitationID");
        ReplyCommId = getIntent().getStringExtra("ReplyCommId");

        // Post images are laid out three per row.
        GridLayoutManager layoutManage = new GridLayoutManager(this.getApplicationContext(), 3);
        rvImgURL.setLayoutManager(layoutManage);

        rvComment.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // With nested scrolling off, the comment list scrolls together with its parent instead of
        // on its own.
        rvComment.setNestedScrollingEnabled(false);

        // First load. CommentData calls this again on an id-1000 event, and each call rebuilds
        // both adapters from fresh lists.
        getCommentDetails();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取帖子详情
     */
    private void getCommentDetails() {
        // The stored user id is sent along with the post id, and the response's per-user flags
        // Isshow and IsLikes drive the toggles below. Every read of invitationListBeans uses
        // element 0, so a response with an empty invitation list throws inside this callback.
        HttpClient.getCommentDetails(SharedPreferencesUtils.getUserId(), InvitationID, new HttpCallback<PostContentDetailsVO>() {

            @Override
            public void onSuccess(PostContentDetailsVO postContentDetailsVO) {
                invitationListBeans = postContentDetailsVO.getD().getInvitationList();
                listBeans = postContentDetailsVO.getD().getList();

                // The counter is the size of the comment list; for example, 4 entries from
                // getList() show "4".
                tvPostCount.setText(listBeans.size() + "");


                // An Isshow of 1 means collected. Any other value shows the plain icon and the
                // exact label text that collection() tests for.
                if (invitationListBeans.get(0).getIsshow()==1){
                    ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.ic_post_collection));
                    tvCollection.setText("已收藏");
                }else {
                    ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.ic_collection));
                    tvCollection.setText("收藏");
                }

                // The like label is the state that fabulous() reads, as for the collection above.
                if (invitationListBeans.get(0).getIsLikes()==1){
                    ivFabulous.setImageDrawable(getResources().getDrawable(R.drawable.ic_zan));
                    tvZan.setText("已点赞");
                }else {
                    ivFabulous.setImageDrawable(getResources().getDrawable(R.mipmap.ic_fabulous));
                    tvZan.setText("点赞");
                }
                tvFabulousCount.setText(postContentDetailsVO.getD().getInvitationList().get(0).getInvitationCount() + "");

                // Loaded through the application context and cropped to a circle. A null URL shows
                // the fallback image and a failed load shows the error image, and both are the
                // default user photo.
                Glide.with(getApplicationContext()).load(invitationListBeans.get(0).getUserPhoto())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                .fallback(getDrawable(R.mipmap.ic_userphoto))
                                .error(getDrawable(R.mipmap.ic_userphoto)))
                        .into(ivUser);

                // An empty creator name is replaced by a fixed placeholder label.
                if (invitationListBeans.get(0).getCreateUserName().equals("")) {
                    tvUserName.setText("学员");
                } else {
                    tvUserName.setText(invitationListBeans.get(0).getCreateUserName());
                }

                tvPostTime.setText(invitationListBeans.get(0).getCreatedDate());

                // Empty post text hides the view. The else branch sets VISIBLE again because a
                // reload can follow an earlier hidden state.
                if (invitationListBeans.get(0).getInvitationContent().equals("")){
                    tvCommentContent.setVisibility(View.GONE);
                }else {
                    tvCommentContent.setVisibility(View.VISIBLE);
                    tvCommentContent.setText(invitationListBeans.get(0).getInvitationContent());
                }



                InvitationURL = postContentDetailsVO.getD().getInvitationList().get(0).getInvitationURL();
                // New adapters are created on every load instead of updating the old ones.
                postImgAdapter = new PostImgAdapter(R.layout.mypostimg_item, InvitationURL, getApplicationContext());
                rvImgURL.setAdapter(postImgAdapter);


                postCommentAdapter = new PostCommentAdapter(R.layout.postdetailscomment_item, listBeans, PostDetailsActivity.this);
                rvComment.setAdapter(postCommentAdapter);

            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    @OnClick(R.id.layoutComment)
    void saveComment() {

    }


    /**
     * Branches on the label text set by getCommentDetails or by a previous click. The icon and
     * label flip at once, before the server replies, and a label matching neither text makes the
     * click do nothing. A failed request shows a toast but leaves the flipped label as it is.
     */
    @OnClick(R.id.layoutCollection)
    void collection() {
        if (tvCollection.getText().toString().equals("收藏")) {
            ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.ic_post_collection));
            tvCollection.setText("已收藏");

            GetCollection(SharedPreferencesUtils.getUserId(), InvitationID, "", "",ReplyCommId);
        } else if (tvCollection.getText().toString().equals("已收藏")) {
            DeleteCollection(SharedPreferencesUtils.getUserId(), InvitationID, "", "", "");
            ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.ic_collection));
            tvCollection.setText("收藏");
        }
    }

    @OnClick(R.id.layoutFabulous)
    void fabulous() {
        // tvZan's text picks the branch; getCommentDetails sets it from IsLikes. The count shown is
        // the loaded post's like count without this user's like, plus one when liked.
        if (tvZan.getText().toString().equals("点赞")) {
            ivFabulous.setImageDrawable(getResources().getDrawable(R.drawable.ic_zan));
            tvZan.setText("已点赞");
            // Example: with a loaded count of 10 and IsLikes 1, liking shows 10 - 1 + 1 = 10 and
            // unliking shows 9; with IsLikes 0 the two figures are 11 and 10. The arithmetic runs
            // left to right before + "" turns the int into text.
            tvFabulousCount.setText(invitationListBeans.get(0).getInvitationCount() - invitationListBeans.get(0).getIsLikes() + 1 + "");
            SaveLikes(InvitationID, "", SharedPreferencesUtils.getUserId(), "", "", "",ReplyCommId);
        } else if (tvZan.getText().toString().equals("已点赞")) {
            ivFabulous.setImageDrawable(getResources().getDrawable(R.mipmap.ic_fabulous));
            tvZan.setText("点赞");

            DeleteLikes(InvitationID, "", SharedPreferencesUtils.getUserId(), "", "", "",ReplyCommId);
            tvFabulousCount.setText(invitationListBeans.get(0).getInvitationCount() - invitationListBeans.get(0).getIsLikes() + "");
        }
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    private CommentPopup commentPopup;

    @OnClick(R.id.tvComment)
    void comment() {
        // Guests are sent to LoginOtherActivity instead of seeing the popup. The popup receives
        // the post id, the user id and ReplyCommId.
        if(SharedPreferencesUtils.getIsLogin()){
            commentPopup = new CommentPopup(this.getApplicationContext(),InvitationID,"",SharedPreferencesUtils.getUserId(),"","",ReplyCommId);
            commentPopup.showPopupWindow();
        }else{
            startActivity(new Intent(PostDetailsActivity.this, LoginOtherActivity.class));
        }
    }

    /**
     * 收藏
     * */
    private void GetCollection(String CustomerId,String InvitationID,String WritingsID,String ShortVideoID,String ReplyCommId) {
        // On success the server's message is shown and a sticky StringEvent with id 200 is posted.
        // Because it is sticky, the event also reaches subscribers that register later.
        HttpClient.GetCollection(CustomerId, InvitationID, WritingsID,ShortVideoID,ReplyCommId, new HttpCallback<GetCollectionMessage>() {

            @Override
            public void onSuccess(GetCollectionMessage getCollectionMessage) {
                ToastUtil.showShort(PostDetailsActivity.this,getCollectionMessage.getD().getMsg());
                EventBus.getDefault().postSticky(new StringEvent(200,""));
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(PostDetailsActivity.this, e.getMessage());
            }
        });
    }

    /**
     * 删除收藏
     * */
    private void DeleteCollection(String CustomerId,String InvitationID,String WritingsID,String ShortVideoID,String CollectionId) {
        // Works like GetCollection, with the same toast and sticky id-200 event on success and the
        // exception message shown on failure.
        HttpClient.DeleteCollection(CustomerId, InvitationID, WritingsID,ShortVideoID,CollectionId, new HttpCallback<GetCollectionMessage>() {

            @Override
            public void onSuccess(GetCollectionMessage getCollectionMessage) {
                ToastUtil.showShort(PostDetailsActivity.this,getCollectionMessage.getD().getMsg());
                EventBus.getDefault().postSticky(new StringEvent(200,""));
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(PostDetailsActivity.this, e.getMessage());
            }
        });
    }

    /**
     * 点赞
     * */
    private void SaveLikes(String InvitationID,String CommentID,String CustomerId,String WritingsID,String ShortVideoID,String ReplyID,String ReplyCommId) {
        // On success the same sticky id-200 event is posted as for collecting. A failure is told.
        HttpClient.SaveLikes(InvitationID, CommentID, CustomerId,WritingsID,ShortVideoID,ReplyID,ReplyCommId, new HttpCallback<GetCollectionMessage>() {

            @Override
            public void onSuccess(GetCollectionMessage getCollectionMessage) {
                EventBus.getDefault().postSticky(new StringEvent(200,""));
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(PostDetailsActivity.this, e.getMessage());
            }
        });
    }


    /**
     * 取消点赞
     * */
    private void DeleteLikes(String InvitationID,String CommentID,String CustomerId,String WritingsID,String ShortVideoID,String ReplyID,String ReplyCommId) {
        // Works like SaveLikes: no toast on success, a sticky id-200 event, and a toast of the
        // exception message on failure.
        HttpClient.DeleteLikes(InvitationID, CommentID, CustomerId,WritingsID,ShortVideoID,ReplyID,ReplyCommId, new HttpCallback<GetCollectionMessage>() {

            @Override
            public void onSuccess(GetCollectionMessage getCollectionMessage) {
                EventBus.getDefault().postSticky(new StringEvent(200,""));
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(PostDetailsActivity.this, e.getMessage());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPost(StringEvent stringEvent) {
    }

    /**
     * Both subscriber methods take StringEvent, so EventBus hands each such event to both. Only id
     * 1000 reloads the post; the id-200 events posted from this class reach here too but have no
     * effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CommentData(StringEvent stringEvent) {
        if (stringEvent.getId()==1000){
            getCommentDetails();
        }
    }
}
