/*
 * Binds one community post card: author photo and name, creation time, reply and like counts, post
 * text with a highlighted topic, a grid of its images, a like icon and a collect button. Tapping
 * the text or the card opens PostDetailsActivity with the post and author IDs; tapping an image
 * opens a full-screen preview of all the post's images. The collect button switches its own label
 * and icon at once and calls GetCollection or DeleteCollection, whose replies only produce a
 * toast. countStr supplies the '#' count that decides whether a topic span is coloured.
 */
package net.velridex.accounting.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import net.velridex.accounting.PostDetailsActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.CollapsedTextView;
import net.velridex.accounting.utils.GlideEngine;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.GetCollectionMessage;
import net.velridex.accounting.vo.MyPostVO;

public class MyPostAdapter extends BaseQuickAdapter<MyPostVO.DBean.ListBean, BaseViewHolder> {

    private Context context;
    public MyPostAdapter(int layoutResId, List<MyPostVO.DBean.ListBean> data, Context context) {
        super(R.layout.mypost_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPostVO.DBean.ListBean listBean) {

        ImageView ivUser=helper.getView(R.id.ivUser);
        TextView tvPostTime=helper.getView(R.id.tvPostTime);
        tvPostTime.setText(listBean.getCreatedDate());

        LinearLayout layoutCollection=helper.getView(R.id.layoutCollection);
        TextView tvCollection=helper.getView(R.id.tvCollection);
        ImageView ivCollection=helper.getView(R.id.ivCollection);
        ImageView ivFabulous=helper.getView(R.id.ivFabulous);
        // Isshow 1 means the post is already collected. The label set here is what the click
        // handler below reads back to choose between add and remove, so the label and the icon
        // must stay in step.
        if (listBean.getIsshow()==1){
            ivCollection.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_post_collection));
            tvCollection.setText("已收藏");
        }
        else {
            ivCollection.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_collection));
            tvCollection.setText("收藏");
        }
        // Only IsLikes 1 shows the filled ic_zan icon; this card shows the like state but sets no
        // handler to change it.
        if (listBean.getIsLikes()==1){
            ivFabulous.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_zan));
        }
        else {
            ivFabulous.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_fabulous));
        }
        layoutCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in only gets a toast. When logged in, the label and
                // icon are switched without waiting for the server reply, and the bean itself is
                // left unchanged.
                if (SharedPreferencesUtils.getIsLogin()){
                    if (tvCollection.getText().toString().equals("收藏")){
//                    添加收藏
                        GetCollection(SharedPreferencesUtils.getUserId(),listBean.getInvitationID(),"","",listBean.getCustomerID());
                        ivCollection.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_post_collection));
                        tvCollection.setText("已收藏");
                    }
                    else if (tvCollection.getText().toString().equals("已收藏")){
//                    删除收藏
                        ivCollection.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_collection));
                        tvCollection.setText("收藏");
                        // Removal passes an empty CollectionId and identifies the entry by the
                        // user ID and the post ID.
                        DeleteCollection(SharedPreferencesUtils.getUserId(),listBean.getInvitationID(),"","","");

                    }
                }
                else {
                    ToastUtil.showShort(getContext(),"未登录");
                }

            }
        });


        // The photo is cropped to a circle. A null URL gives the fallback drawable and a failed
        // load gives the error drawable; both are ic_userphoto.
        Glide.with(getContext())
                .load(listBean.getUserPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .fallback(getContext().getDrawable(R.mipmap.ic_userphoto))
                        .error(getContext().getDrawable(R.mipmap.ic_userphoto)))
                .into(ivUser);
        TextView tvPostCount=helper.getView(R.id.tvPostCount);
        TextView tvFabulousCount=helper.getView(R.id.tvFabulousCount);
        // Prefixing an empty string turns the numbers into text, so setText shows them instead of
        // treating an int as a string resource ID.
        tvPostCount.setText(""+listBean.getCount());
        tvFabulousCount.setText(""+listBean.getFabulousCount());
        CollapsedTextView tvPostText=helper.getView(R.id.tvPostText);
        // Empty content hides the text view entirely. Otherwise the view is shown again, which a
        // reused row needs after it has shown an empty post.
        if (listBean.getInvitationContent().equals("")){
            tvPostText.setVisibility(View.GONE);
        }
        else {
            tvPostText.setVisibility(View.VISIBLE);
            tvPostText.setText(listBean.getInvitationContent());
            // With at least two '#' characters the span runs from the first '#' through the last
            // one. For "go #tax# now" the first index is 3 and the last is 7, so characters 3 up
            // to 8 exclusive, "#tax#", turn orange. With three or more '#' everything between the
            // outer two is coloured.
            if (countStr(listBean.getInvitationContent(),"#")>=2){
                SpannableStringBuilder builder = new SpannableStringBuilder(listBean.getInvitationContent());
                ForegroundColorSpan orangeSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.orangeF227));
                builder.setSpan(orangeSpan, listBean.getInvitationContent().indexOf("#"),listBean.getInvitationContent().lastIndexOf("#")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPostText.setText(builder);
            }
        }
        tvPostText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext() , PostDetailsActivity.class);
                intent.putExtra("InvitationID",listBean.getInvitationID());
                intent.putExtra("ReplyCommId",listBean.getCustomerID());
                context.startActivity(intent);
            }
        });
        TextView tvTime=helper.getView(R.id.tvTime);
        tvTime.setText(listBean.getCreatedDate());
        TextView tvUserName=helper.getView(R.id.tvUserName);
        // An empty author name is shown as "学员".
        if (listBean.getCreateUserName().equals("")){
            tvUserName.setText("学员");
        }
        else {
            tvUserName.setText(listBean.getCreateUserName());
        }
        ImageView ivDel=helper.getView(R.id.ivDel);
        RecyclerView rvPost=helper.getView(R.id.rvPost);
        // A new image adapter and a 3-column grid are built on every bind, so the grid always
        // matches this post's InvitationURL list.
        MyPostImgAdapter myPostImgAdapter=new MyPostImgAdapter(R.layout.mypostimg_item,listBean.getInvitationURL(),getContext());
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 3);
        rvPost.setLayoutManager(layoutManage);
        rvPost.setAdapter(myPostImgAdapter);
        LinearLayout layout=helper.getView(R.id.layout);
        // The whole card opens the same details screen as the text, with the same InvitationID and
        // ReplyCommId extras.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext() , PostDetailsActivity.class);
                intent.putExtra("InvitationID",listBean.getInvitationID());
                intent.putExtra("ReplyCommId",listBean.getCustomerID());
                context.startActivity(intent);
            }
        });
        // The preview list is rebuilt from every image URL of the post and opened at the tapped
        // position. PictureSelector.create needs an Activity, so the adapter's context must be one
        // or the cast throws ClassCastException.
        myPostImgAdapter.setOnItemClickListener(new OnItemClickListener() { //图片item点击监听
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LocalMedia> list=new ArrayList<>();
                for (int i=0;i<listBean.getInvitationURL().size();i++){
                    LocalMedia m=new LocalMedia();
                    m.setPath(listBean.getInvitationURL().get(i).getInvitationURL());
                    list.add(m);
                }
                PictureSelector.create((Activity) getContext())
                        .themeStyle(R.style.picture_default_style) // xml设置主题
                        .setRequestedOrientation(-1)//屏幕的方向
                        .isNotPreviewDownload(true)//预览图片长按是否可以下载
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, list);
            }
        });


    }
    /**
     * On success the message from the reply's D object is shown as a toast; failures are dropped
     * without notice.
     */
    private void GetCollection(String CustomerId,String InvitationID,String WritingsID,String ShortVideoID,String ReplyCommId) {
        HttpClient.GetCollection(CustomerId,InvitationID, WritingsID, ShortVideoID , ReplyCommId,new HttpCallback<GetCollectionMessage>() {
            @Override
            public void onSuccess(GetCollectionMessage getCollectionMessage) {
                ToastUtil.showShort(getContext(),getCollectionMessage.getD().getMsg());

            }
            @Override
            public void onFail(Exception e) {

            }
        });
    }
    /**
     * Handles the reply the same way as GetCollection: a toast on success, nothing on failure.
     */
    private void DeleteCollection(String CustomerId,String InvitationID,String WritingsID,String ShortVideoID, String CollectionId) {
        HttpClient.DeleteCollection(CustomerId,InvitationID, WritingsID, ShortVideoID , CollectionId,new HttpCallback<GetCollectionMessage>() {
            @Override
            public void onSuccess(GetCollectionMessage getCollectionMessage) {
                ToastUtil.showShort(getContext(),getCollectionMessage.getD().getMsg());

            }
            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Counts non-overlapping occurrences by recursing on the text after each match, e.g.
     * countStr("#a#b#", "#") is 3. target must be non-empty: an empty needle always matches at 0 and
     * the recursion never shortens the string.
     */
    public static int countStr(String text, String target) {
        if (text.indexOf(target) == -1) {
            return 0;
        }

        else if (text.indexOf(target) != -1) {

            return 1 + countStr(text.substring(text.indexOf(target) + target.length()), target);
        }
        return 0;
    }
}
