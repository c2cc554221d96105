/*
 * Asks the user to spend points to unlock the video for courseId. The constructor binds views,
 * registers with EventBus and fills the message with the current point balance. tvOk sends
 * GetExchangeVideo with a fixed cost of "300" and closes; the server's reply or the error text is
 * then shown as a toast. A sticky StringEvent 10023 is posted on success, and onDismiss
 * unregisters from EventBus.
 */
package net.velridex.accounting.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.MessageVO;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 解锁视频
 */

public class FindVideoPopup extends BasePopupWindow {
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    private String courseId;
    private Context context;

    public FindVideoPopup(Context context, String courseId) {
        super(context);
        // Binding must come before the setText calls below, which would otherwise hit null views.
        ButterKnife.bind(this, getContentView());
        this.courseId = courseId;
        EventBus.getDefault().register(this);
        tvTitle.setText("解锁视频");
        // The balance is read once here and is not refreshed while the popup stays open. The 300
        // shown must match the "300" sent in GetExchangeVideo.
        tvContent.setText("解锁需要花费300积分，当前累计" + SharedPreferencesUtils.getDQB() + "积分");
    }

    @OnClick(R.id.tvCancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.tvOk)
    void tvOk() {
        GetExchangeVideo();
        dismiss();
    }


    /**
     * Kept only so that EventBus accepts register(); it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoEx(StringEvent stringEvent) {

    }

    @Override
    public void onDismiss() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.unlock_popup);
    }


    /**
     * 兑换观看
     */
    private void GetExchangeVideo() {
        HttpClient.GetExchangeVideo(SharedPreferencesUtils.getUserId(),
                courseId,
                "300",
                new HttpCallback<MessageVO>() {
                    @Override
                    public void onSuccess(MessageVO messageVO) {
                        ToastUtil.showShort(FindVideoPopup.this.getContext(), messageVO.getD().getMsg());
                        // Posted whatever the message text says, as long as the request reached
                        // onSuccess. It is sticky so that a later subscriber still gets it.
                        EventBus.getDefault().postSticky(new StringEvent(10023,""));
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtil.showShort(FindVideoPopup.this.getContext(), e.getMessage());
                    }
                });
    }
}
