/*
 * Renders top-level comments on a post detail screen. Each row shows the commenter's circular
 * avatar, name, time and text. Tapping the text opens a CommentPopup for replying when the user is
 * logged in, and starts LoginOtherActivity otherwise. Replies in the bean's count list go into a
 * nested RecyclerView driven by PostDetailsCommentItemAdapter, which receives this comment's post
 * and comment ids. The surrounding card is hidden when the comment has no replies.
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
import net.velridex.accounting.vo.PostContentDetailsVO;

public class PostCommentAdapter extends BaseQuickAdapter<PostContentDetailsVO.DBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Holds the most recently opened popup; each tap replaces it with a new instance.
     */
    private CommentPopup commentPopup;

    public PostCommentAdapter(int layoutResId, List<PostContentDetailsVO.DBean.ListBean> data, Context context) {
        super(R.layout.postdetailscomment_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostContentDetailsVO.DBean.ListBean listBean) {
        //评论卡片
        CardView card = helper.getView(R.id.card);
        //头像
        ImageView ivUser = helper.getView(R.id.ivUser);
        //用户名
        TextView tvUserName = helper.getView(R.id.tvUserName);
        //时间
        TextView tvTime = helper.getView(R.id.tvTime);
        //评论内容
        TextView tvCommentContent = helper.getView(R.id.tvCommentContent);
        //回复评论内容
        RecyclerView rvComment = helper.getView(R.id.rvComment);

        // Login is checked when the user taps, not when the row is bound, so a user who logs in
        // after the list appears can reply without the list being rebound.
        tvCommentContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtils.getIsLogin()) {
                    // The popup receives this comment's id, the stored user id, the post id and
                    // the comment's customer id, with empty strings in the other positions.
                    commentPopup = new CommentPopup(getContext(), "", listBean.getCommentId(), SharedPreferencesUtils.getUserId(), listBean.getInvitationID(), "", listBean.getCustomerID());
                    commentPopup.showPopupWindow();
                } else {
                    context.startActivity(new Intent(context, LoginOtherActivity.class));
                }
            }
        });

        // A new LinearLayoutManager is set on every binding, including for recycled rows, so the
        // nested list always has a vertical layout before an adapter is attached.
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        //处理头像
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).fallback(getContext().getDrawable(R.mipmap.ic_userphoto)).error(getContext().getDrawable(R.mipmap.ic_userphoto));
        Glide.with(getContext()).load(listBean.getUserPhoto()).apply(options).into(ivUser);


        //用户名
        if (listBean.getCreateUserName().equals("")) {
            tvUserName.setText("学员");
        } else {
            tvUserName.setText(listBean.getCreateUserName());
        }

        //时间
        tvTime.setText(listBean.getCommentCeratedDate());
        //评论内容
        tvCommentContent.setText(listBean.getCommentConte());
        // When the count list is empty, only the card is hidden. Any nested adapter from a
        // previous binding stays on the recycled RecyclerView but is not visible.
        if (listBean.getCount().size() != 0) {
            //显示评论回复内容
            card.setVisibility(View.VISIBLE);
            // A fresh child adapter is built for each binding and carries this comment's post id
            // and comment id, so replies made from nested rows target the same thread.
            PostDetailsCommentItemAdapter postDetailsCommentItemAdapter = new PostDetailsCommentItemAdapter(R.layout.homecomment_items, listBean.getCount(), listBean.getInvitationID(), listBean.getCommentId(), getContext());
            rvComment.setAdapter(postDetailsCommentItemAdapter);


        } else {
            //隐藏评论回复内容
            card.setVisibility(View.GONE);
        }

    }


}
