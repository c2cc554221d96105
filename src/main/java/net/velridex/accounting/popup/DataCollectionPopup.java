/*
 * A one-button popup that copies a fixed text to the clipboard, confirms it with a toast, and
 * closes.
 */
package net.velridex.accounting.popup;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.R;
import net.velridex.accounting.utils.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

public class DataCollectionPopup extends BasePopupWindow {
    private Context context;

    public DataCollectionPopup(Context context) {
        super(context);
        ButterKnife.bind(this, getContentView());
    }

    @OnClick(R.id.tvFollow)
    void saveNum() {
        // This is android.text.ClipboardManager, whose setText replaces the clipboard's current
        // content with the plain string.
        ClipboardManager copy = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        copy.setText("会计职称考试中心");
        ToastUtil.showShort(getContext(), "已复制公众号");
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.datacollection_popup);
    }
}
