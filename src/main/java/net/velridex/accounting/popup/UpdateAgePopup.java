/*
 * Lets the user type an age. On OK it posts the trimmed text as a sticky StringEvent keyed by
 * Constants.NICK_AGE, while empty input only shows a toast, and the popup closes either way. It
 * joins EventBus when shown and leaves it on dismiss.
 */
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

public class UpdateAgePopup extends BasePopupWindow {
    private Context context;
    @BindView(R.id.edtUserAge)
    public EditText edtUserAge;

    public UpdateAgePopup(Context context) {
        super(context);
        ButterKnife.bind(this, getContentView());
        // Caps input at three characters, and spaces count toward the cap even though sure() trims
        // them later.
        edtUserAge.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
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
        return createPopupById(R.layout.popup_updateage);
    }

    @OnClick(R.id.tvCancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.tvOk)
    void sure() {
        // Input made only of whitespace counts as empty.
        if (!edtUserAge.getText().toString().trim().equals("")) {
            // Example: "  42 " posts "42". The event is sticky, so a screen that subscribes later
            // still receives it.
            EventBus.getDefault().postSticky(new StringEvent(Constants.NICK_AGE, edtUserAge.getText().toString().trim()));
        } else {
            ToastUtil.showShort(getContext(), "未填写年龄");
        }
        dismiss();
    }
}
