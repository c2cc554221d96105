/*
 * Lists a post's top-level comments, each with the writer's avatar, name, relative time and text,
 * plus a nested list of replies. Tapping the comment text opens a reply popup aimed at that
 * comment when the user is logged in, and the login screen otherwise. The reply list gets a new
 * HomeCommentItemAdapter on each bind, holding this comment's post and comment IDs so that taps on
 * a reply address the same thread.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import net.velridex.accounting.vo.HomeTopDetailsVO;

public class HomeCommentAdapter extends BaseQuickAdapter<HomeTopDetailsVO.DBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Holds the popup opened by the most recent tap on any row; each tap replaces it with a new
     * one.
     */
    private CommentPopup commentPopup;
    public HomeCommentAdapter(int layoutResId, @Nullable List<HomeTopDetailsVO.DBean.ListBean> data, Context context) {
        super(R.layout.homecomment_item, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeTopDetailsVO.DBean.ListBean listBean) {
        CardView card = helper.getView(R.id.card);
        ImageView ivUser = helper.getView(R.id.ivUser);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvCommentContent = helper.getView(R.id.tvCommentContent);
        RecyclerView rvComment = helper.getView(R.id.rvComment);

        // The listener is set on every bind so that a recycled row captures the comment it
        // currently shows, not one bound earlier.
        tvCommentContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferencesUtils.getIsLogin()) {
                    // The popup gets the comment ID, the logged-in user's ID, the post ID and the
                    // comment writer's customer ID, with empty strings in the other two positions.
                    commentPopup = new CommentPopup(getContext(), "", listBean.getCommentId(),SharedPreferencesUtils.getUserId(),listBean.getInvitationID(), "",listBean.getCustomerID());
                    //弹出输入框
                    commentPopup.showPopupWindow();

                } else {
                    context.startActivity(new Intent(context, LoginOtherActivity.class));
                }
            }
        });
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        Glide.with(getContext()).load(listBean.getUserPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop()).fallback(getContext().getDrawable(R.mipmap.ic_userphoto)).error(getContext().getDrawable(R.mipmap.ic_userphoto))).into(ivUser);
        tvUserName.setText(listBean.getCreateUserName());
        // The character for "ago" is appended to the server's time text, so it reads as a relative
        // time.
        tvTime.setText(listBean.getCommentCeratedDate() + "前");
        tvCommentContent.setText(listBean.getCommentConte());
        // With no replies, the card holding the nested list is hidden. Otherwise the card is shown
        // and a new adapter replaces whatever a recycled row held before.
        if (listBean.getCount().size() != 0) {
            card.setVisibility(View.VISIBLE);
            HomeCommentItemAdapter homeCommentItemAdapter = new HomeCommentItemAdapter(R.layout.homecomment_items, listBean.getCount(),listBean.getInvitationID(),listBean.getCommentId(),getContext());
            rvComment.setAdapter(homeCommentItemAdapter);

        } else {
            card.setVisibility(View.GONE);
        }

    }

}
