/*
 * Binds each top-level comment on a short video to a list row showing the author's avatar, name,
 * time and text, plus a nested list of follow-up replies inside a card. Tapping the comment text
 * opens a reply popup when the user is logged in, or starts the login screen otherwise. The nested
 * list gets its own PostDetailsCommentItemAdapters built from the comment's reply list, and the
 * card is hidden when that list is empty.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.LoginOtherActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.popup.CommentPopup;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.PostVideoDetailsVO;

public class PostVideoCommentAdapter extends BaseQuickAdapter<PostVideoDetailsVO.DBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Shared by all rows: each tap on any comment's text replaces it with a new popup for that
     * comment.
     */
    private CommentPopup commentPopup;//回复评论

    public PostVideoCommentAdapter(int layoutResId, List<PostVideoDetailsVO.DBean.ListBean> data, Context context) {
        super(R.layout.postdetailscomment_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostVideoDetailsVO.DBean.ListBean listBean) {

        CardView card = helper.getView(R.id.card);
        ImageView ivUser = helper.getView(R.id.ivUser);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvCommentContent = helper.getView(R.id.tvCommentContent);//评论内容
        RecyclerView rvComment = helper.getView(R.id.rvComment);//追评论内容

        tvCommentContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read when the text is tapped, not when the row is bound.
                if (SharedPreferencesUtils.getIsLogin()) {
                    // The popup receives the comment id, the current user's id, the video id and
                    // the comment author's customer id.
                    commentPopup = new CommentPopup(getContext(), "",
                            listBean.getCommentId(), SharedPreferencesUtils.getUserId(),
                            listBean.getShortVideoID(), "", listBean.getCustomerID());
                    commentPopup.showPopupWindow();
                } else {
                    context.startActivity(new Intent(context, LoginOtherActivity.class));
                }
            }
        });


        // Set on every bind, so a recycled row's nested list always gets a fresh vertical linear
        // layout manager.
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));

        // The avatar is cropped to a circle, and the default user photo is shown both for a null
        // URL (fallback) and when loading fails (error).
        Glide.with(getContext()).load(listBean.getUserPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop()).fallback(getContext().getDrawable(R.mipmap.ic_userphoto)).error(getContext().getDrawable(R.mipmap.ic_userphoto))).into(ivUser);
        tvUserName.setText(listBean.getCreateUserName());//用户名
        tvTime.setText(listBean.getCommentCeratedDate());//评论时间
        tvCommentContent.setText(listBean.getCommentConte());//评论内容

        // getCount() holds the replies. With 0 replies the card is GONE; with 2 it is visible and
        // the nested list has two items.
        if (listBean.getCount().size() != 0) {
            card.setVisibility(View.VISIBLE);
            PostDetailsCommentItemAdapters postDetailsCommentItemAdapter = new PostDetailsCommentItemAdapters(R.layout.homecomment_items, listBean.getCount(), listBean.getShortVideoID(), listBean.getCommentId(), getContext());
            rvComment.setAdapter(postDetailsCommentItemAdapter);
        } else {
            card.setVisibility(View.GONE);
        }

    }
}
