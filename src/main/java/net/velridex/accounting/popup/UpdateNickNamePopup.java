package net.velridex.accounting.popup;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.R;
import net.velridex.accounting.utils.Constants;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Nickname-edit popup. OK posts the trimmed text as sticky event 3001.
 */
public class UpdateNickNamePopup extends BasePopupWindow {
    private Context context;
    @BindView(R.id.edtUserName)
    public EditText edtUserName;

    /**
     * Unlike the one-argument constructor, this one binds no views and does not register with
     * EventBus (showPopupWindow does), so edtUserName stays null.
     */
    public UpdateNickNamePopup(Context context, Context context1) {
        super(context);
        this.context = context;
    }

    public UpdateNickNamePopup(Context context) {
        super(context);
        ButterKnife.bind(this, getContentView());
        // Input is capped at 10 characters.
        edtUserName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateUser(StringEvent event) {

    }

    @Override
    public void onDismiss() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showPopupWindow() {
        // On the bus only while shown (register needs the empty @Subscribe method above), so a
        // popup built with its screen and never shown is not held by it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_updatename);
    }

    @OnClick(R.id.tvCancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.tvOk)
    void sure() {
        // Whitespace-only input counts as empty: a toast is shown and no event is posted.
        if (!edtUserName.getText().toString().trim().equals("")) {
            EventBus.getDefault().postSticky(new StringEvent(Constants.NICK_NAME, edtUserName.getText().toString().trim()));
        } else {
            ToastUtil.showShort(getContext(), "未填写昵称");
        }
        // The popup closes whether or not an event was posted.
        dismiss();
    }
}
