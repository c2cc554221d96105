/*
 * Asks the user to confirm spending points to unlock content, then sends an unlock request whose
 * endpoint depends on the exam type. The prompt shows the fixed cost and the points passed in.
 * Both requests send the user id, Title and the cost "15". A success shows the server's message
 * and posts a sticky StringEvent, and a failure shows the exception's message. The popup is
 * dismissed right after the request is sent and stays on EventBus from construction until
 * onDismiss.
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

public class UnlockPopup extends BasePopupWindow {
    private Context context;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    private String examType, Title;
    private String Integral;//当前积分

    public UnlockPopup(Context context, String examType, String title, String integral) {
        super(context);
        this.examType = examType;
        this.Title = title;
        this.Integral = integral;
        ButterKnife.bind(this, getContentView());
        // Needs the empty jie subscriber below, because EventBus rejects a class with no
        // @Subscribe method.
        EventBus.getDefault().register(this);
        // Integral is joined as text, so a null shows as "null".
        tvContent.setText("解锁需要花费15积分，当前累计" + Integral + "积分");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jie(StringEvent event) {

    }

    @Override
    public void onDismiss() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.unlock_popup);
    }

    @OnClick(R.id.tvCancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.tvOk)
    void tvOk() {
        // Only examType equal to "真题" goes to GetCalendarYear; every other value goes to
        // GetForRecord. examType must not be null.
        if (examType.equals("真题")) {
            GetCalendarYear();
        } else {
            GetForRecord();
        }
        dismiss();
    }

    private void GetCalendarYear() {
        // This "15" matches the cost shown in the prompt text; change both together.
        HttpClient.GetCalendarYear(SharedPreferencesUtils.getUserId(), Title, "15", new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                ToastUtil.showShort(getContext(), messageVO.getD().getMsg());
                // Sticky, so a subscriber that registers after this request finishes still
                // receives the event.
                EventBus.getDefault().postSticky(new StringEvent(1000, ""));
            }

            @Override
            public void onFail(Exception e) {
                // Shows the exception's message with the popup's context, even though the popup
                // was dismissed when the request was sent.
                ToastUtil.showShort(getContext(), e.getMessage());
            }
        });
    }

    private void GetForRecord() {
        HttpClient.GetForRecord(SharedPreferencesUtils.getUserId(), Title, "15", new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                ToastUtil.showShort(getContext(), messageVO.getD().getMsg());
                EventBus.getDefault().postSticky(new StringEvent(1000, ""));
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(getContext(), e.getMessage());
            }
        });
    }
}
