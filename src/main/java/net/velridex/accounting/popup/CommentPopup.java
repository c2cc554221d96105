/*
 * Collects a comment in a text box and sends it, together with six caller-supplied ids, to
 * saveCommentPost. commit rejects blank text with a toast, otherwise starts the request, and
 * closes the popup in both cases. When the reply carries code 1, a sticky StringEvent 1000 is
 * posted for any subscriber. EventBus registration in the constructor is undone in onDismiss.
 */
package net.velridex.accounting.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.MessageVO;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 评论
 */

public class CommentPopup extends BasePopupWindow {
    /**
     * The six ids are stored as given and forwarded unchanged. saveCommentPost takes them in
     * constructor order but with the comment text inserted between CustomerIds and WritingsIDs.
     */
    private String CommentIds;
    private String WritingsIDs;
    private String ShortVideoIDs;
    private String ReplyItemIDs;
    private String CustomerIds;
    private String InvitationIDs;
    @BindView(R.id.edtContext)
    public EditText edtContext;

    public CommentPopup(Context context,
                        String InvitationID,
                        String CommentId,
                        String CustomerId,
                        String WritingsID,
                        String ShortVideoID,
                        String ReplyItemID) {
        super(context);
        InvitationIDs = InvitationID;
        CommentIds = CommentId;
        WritingsIDs = WritingsID;
        ShortVideoIDs = ShortVideoID;
        ReplyItemIDs = ReplyItemID;
        CustomerIds = CustomerId;
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, getContentView());
    }

    @OnClick(R.id.tvCommit)
    void commit() {
        // The text is trimmed first, so input of only spaces counts as empty. saveComment reads
        // the box again before dismiss runs.
        if (edtContext.getText().toString().trim().equals("")) {
            ToastUtil.showShort(getContext(), "未添加评论");
        } else {
            saveComment();
        }
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.comment_popup);
    }

    /**
     * Empty subscriber that lets register() in the constructor succeed, since EventBus rejects
     * objects with no subscriber method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CommentData(StringEvent stringEvent) {

    }

    @Override
    public void onDismiss() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * 确认评论
     */
    private void saveComment() {
        HttpClient.saveCommentPost(InvitationIDs,
                CommentIds,
                CustomerIds,
                edtContext.getText().toString().trim(),
                WritingsIDs, ShortVideoIDs,
                ReplyItemIDs,
                new HttpCallback<MessageVO>() {
                    @Override
                    public void onSuccess(MessageVO messageVO) {
                        // Only code 1 counts as success; any other code, and any failure, ends
                        // without a message. postSticky keeps the event so that a subscriber
                        // registering later still receives it.
                        if (messageVO.getD().getCode() == 1) {
                            ToastUtil.showShort(CommentPopup.this.getContext(), "发表成功");
                            EventBus.getDefault().postSticky(new StringEvent(1000, ""));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }
}
