/*
 * Shows the replies under one comment, each row giving the replier's name, the commenter's name
 * with a colon, and the reply text. The parent post ID and comment ID arrive in the constructor
 * and every row shares them. A tap on any reply therefore opens a reply popup for the same thread,
 * aimed at that reply's item ID.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.popup.CommentPopup;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.HomeTopDetailsVO;

public class HomeCommentItemAdapter extends BaseQuickAdapter<HomeTopDetailsVO.DBean.ListBean.CountBean, BaseViewHolder> {
    private Context context;
    private String InvitationID;
    private String CommentId;
    private CommentPopup commentPopup;

    public HomeCommentItemAdapter(int layoutResId, @Nullable List<HomeTopDetailsVO.DBean.ListBean.CountBean> data, String InvitationID, String CommentId, Context context) {
        super(R.layout.homecomment_items, data);
        this.context = context;
        this.InvitationID = InvitationID;
        this.CommentId = CommentId;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeTopDetailsVO.DBean.ListBean.CountBean listBean) {
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvUserNames = helper.getView(R.id.tvUserNames);
        TextView tvComment = helper.getView(R.id.tvComment);
        tvUserName.setText(listBean.getReplyName());
        // The colon after the second name separates the names from the reply text shown next to
        // them.
        tvUserNames.setText(listBean.getCommentName() + ":");
        tvComment.setText(listBean.getReplyConte());
        LinearLayout linearLayout = helper.getView(R.id.layoutComment);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler opens the popup directly, whatever the login state. It passes the
                // thread's comment and post IDs from the fields and the tapped reply's item ID
                // last.
                commentPopup = new CommentPopup(getContext(), "", CommentId, SharedPreferencesUtils.getUserId(), InvitationID, "", listBean.getReplyItemID());
                commentPopup.showPopupWindow();
            }
        });
    }
}
