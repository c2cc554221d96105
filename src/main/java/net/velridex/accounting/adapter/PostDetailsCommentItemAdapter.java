/*
 * Lists the replies under one comment. Each row shows the replier's name, the replied-to name
 * followed by a colon, and the reply text. Tapping a row opens a CommentPopup addressed to the
 * post id and parent comment id given to the constructor, plus the reply's own item id. A
 * logged-out user is sent to LoginOtherActivity instead.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.LoginOtherActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.popup.CommentPopup;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.PostContentDetailsVO;

public class PostDetailsCommentItemAdapter extends BaseQuickAdapter<PostContentDetailsVO.DBean.ListBean.CountBean, BaseViewHolder> {

    /**
     * Holds the most recently opened popup; each tap replaces it.
     */
    private CommentPopup commentPopup;
    /**
     * The post id and parent comment id are fixed for the adapter's lifetime and shared by every
     * row's click handler.
     */
    private String InvitationID;
    private String CommentId;
    private Context context;

    public PostDetailsCommentItemAdapter(int layoutResId, List<PostContentDetailsVO.DBean.ListBean.CountBean> data, String InvitationID, String CommentId, Context context) {
        super(R.layout.homecomment_items, data);
        this.context = context;
        this.InvitationID = InvitationID;
        this.CommentId = CommentId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostContentDetailsVO.DBean.ListBean.CountBean listBean) {
        //用户名
        TextView tvUserName = helper.getView(R.id.tvUserName);
        //用户名
        TextView tvUserNames = helper.getView(R.id.tvUserNames);
        //内容
        TextView tvComment = helper.getView(R.id.tvComment);
        tvUserName.setText(listBean.getReplyName());
        // The appended colon separates the replied-to name from the reply text that follows it.
        tvUserNames.setText(listBean.getCommentName() + ":");
        tvComment.setText(listBean.getReplyConte());

        LinearLayout linearLayout = helper.getView(R.id.layoutComment);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is read at tap time, so the same row can open the login screen or the
                // popup depending on the current state.
                if (SharedPreferencesUtils.getIsLogin()) {
                    // The popup receives the parent comment id, the stored user id, the post id
                    // and this reply's item id, with empty strings in the other positions.
                    commentPopup = new CommentPopup(getContext(), "", CommentId, SharedPreferencesUtils.getUserId(), InvitationID, "", listBean.getReplyItemID());
                    commentPopup.showPopupWindow();
                } else {
                    context.startActivity(new Intent(context, LoginOtherActivity.class));
                }
            }
        });


    }

}
