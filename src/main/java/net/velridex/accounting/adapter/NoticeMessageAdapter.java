/*
 * Binds interaction notifications. Each row shows the sender's avatar as a circle, a name, a time,
 * the comment text and the related post content, plus an action button. The button's label,
 * background and click behaviour depend on whether the bean carries a reply comment id. With an
 * id, the label reads "回复" and a tap opens a CommentPopup for replying. Without one, the label
 * reads "查看" and the button's click listener is removed.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.popup.CommentPopup;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.InteractionVo;

public class NoticeMessageAdapter extends BaseQuickAdapter<InteractionVo.DBean.CommentListsBean, BaseViewHolder> {
    private Context context;

    public NoticeMessageAdapter(int layoutResId, List<InteractionVo.DBean.CommentListsBean> data, Context context) {
        super(R.layout.noticemessage_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InteractionVo.DBean.CommentListsBean commentListsBean) {
        ImageView ivUser = helper.getView(R.id.ivUser);
        // One default user-photo drawable serves as both the fallback for a null URL and the error
        // image for a failed load, so every row still shows a placeholder, cropped to a circle.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).fallback(getContext().getDrawable(R.mipmap.ic_userphoto)).error(getContext().getDrawable(R.mipmap.ic_userphoto));
        Glide.with(getContext()).load(commentListsBean.getUserPhoto()).apply(options).into(ivUser);
        //用户名
        TextView tvUserName = helper.getView(R.id.tvUserName);
        //发布时间
        TextView tvPostTime = helper.getView(R.id.tvPostTime);
        //查看按钮
        TextView tvLookState = helper.getView(R.id.tvLookState);
        // An empty reply comment id selects the grey "查看" state; any non-empty id selects the "回复"
        // state with the yellow background.
        if (commentListsBean.getReplyCommId().equals("")) {
            //查看
            tvLookState.setText("查看");
            tvLookState.setBackground(context.getResources().getDrawable(R.drawable.bg_button_gray));
        } else {
            tvLookState.setText("回复");
            tvLookState.setBackground(context.getResources().getDrawable(R.drawable.yellow_notice_nor));

        }


        // An empty creator name falls back to the fixed label "学员".
        if (commentListsBean.getCreateUserName().equals("")) {
            //用户名
            tvUserName.setText("学员");
        } else {
            //用户名
            tvUserName.setText(commentListsBean.getCreateUserName());
        }
        // The listener is chosen from the label text set just above, so label and behaviour stay
        // in step. Clearing the listener in the other branch matters because a recycled row would
        // otherwise keep a reply handler from an earlier binding.
        if (tvLookState.getText().toString().equals("回复")) {
            tvLookState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup receives the post id, the stored user id and this bean's reply
                    // comment id, with empty strings in the remaining positions.
                    new CommentPopup(getContext(),commentListsBean.getInvitationID(),"", SharedPreferencesUtils.getUserId(),"","",commentListsBean.getReplyCommId()).showPopupWindow();
                }
            });
        } else {
            tvLookState.setOnClickListener(null);
        }

        tvPostTime.setText(commentListsBean.getFabulouDate());
        TextView tvSate = helper.getView(R.id.tvSate);
        tvSate.setText(commentListsBean.getContent());

        //消息
        TextView tvMessage = helper.getView(R.id.tvMessage);
        tvMessage.setText(commentListsBean.getInvitationContent());
    }
}
