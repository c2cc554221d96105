/*
 * Shows a sign-rule layout as a BasePopupWindow with no behaviour of its own: onCreateContentView
 * supplies the view, and the constructor binds it.
 */
package net.velridex.accounting.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import net.velridex.accounting.R;

import razerdp.basepopup.BasePopupWindow;

public class SignRulePopup extends BasePopupWindow {

    private Context context;

    public SignRulePopup(Context context) {
        super(context);
        ButterKnife.bind(this, getContentView());



    }

    @Override
    public View onCreateContentView() {
        // Called by BasePopupWindow while it is being constructed, which is why getContentView is
        // already usable in the constructor.
        return createPopupById(R.layout.signrule_popup);
    }

}
