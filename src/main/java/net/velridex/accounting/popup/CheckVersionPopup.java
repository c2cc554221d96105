/*
 * A two-button popup. tvCancel opens the app market page through AppMarketUtils and then closes,
 * while tvOk only closes.
 */
package net.velridex.accounting.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.R;
import net.velridex.accounting.utils.AppMarketUtils;

import razerdp.basepopup.BasePopupWindow;

public class CheckVersionPopup extends BasePopupWindow {
    private Context context;


    public CheckVersionPopup(Context context) {
        super(context);
        this.context = context;
        ButterKnife.bind(this, getContentView());
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.checkversion_popup);
    }

    @OnClick(R.id.tvCancel)
    void goToMarket() {
        AppMarketUtils.gotoMarket(context);
        dismiss();
    }

    @OnClick(R.id.tvOk)
    void nextTime() {
        dismiss();
    }
}
