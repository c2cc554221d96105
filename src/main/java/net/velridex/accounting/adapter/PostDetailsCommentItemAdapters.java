/*
 * Lists the replies under one comment of a video post. Each row shows the replier's name, the
 * replied-to name with a colon, and the reply text. Tapping a row opens a CommentPopup built from
 * the constructor's post and comment ids plus the reply's item id; unlike the content-post
 * variant, no login check comes before it.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.popup.CommentPopup;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.PostVideoDetailsVO;

public class PostDetailsCommentItemAdapters extends BaseQuickAdapter<PostVideoDetailsVO.DBean.ListBean.CountBean, BaseViewHolder> {
    private CommentPopup commentPopup;
    /**
     * The post id and parent comment id are fixed at construction and reused by every row's click
     * handler.
     */
    private String InvitationID;
    private String CommentId;
    private Context context;


    public PostDetailsCommentItemAdapters(int layoutResId, List<PostVideoDetailsVO.DBean.ListBean.CountBean> data, String InvitationID, String CommentId, Context context) {
        super(R.layout.homecomment_items, data);
        this.context = context;
        this.InvitationID = InvitationID;
        this.CommentId = CommentId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostVideoDetailsVO.DBean.ListBean.CountBean listBean) {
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
                // The popup receives the parent comment id, the stored user id, the post id and
                // this reply's item id, with empty strings in the other positions.
                commentPopup = new CommentPopup(getContext(), "", CommentId, SharedPreferencesUtils.getUserId(), InvitationID, "", listBean.getReplyItemID());
                commentPopup.showPopupWindow();

            }
        });
    }

}
