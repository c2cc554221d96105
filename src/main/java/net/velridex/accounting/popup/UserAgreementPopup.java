/*
 * Shows a popup where the user accepts or declines the user agreement, with two underlined links
 * that open LoadPdfActivity for a PDF given by address and title extras. Accepting or declining
 * posts a sticky StringEvent with code 324 and "Y" or "N", and saves the choice through
 * SharedPreferencesUtils. The constructor binds the views with ButterKnife, then registers on
 * EventBus; onDismiss unregisters.
 */
package net.velridex.accounting.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.LoadPdfActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class UserAgreementPopup extends BasePopupWindow {

    public UserAgreementPopup(Context context) {
        super(context);
        // Binding must come before the underline calls below, since tv1 and tv2 stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, getContentView());
        // EventBus only accepts a class that declares a @Subscribe method, which AppOut supplies.
        EventBus.getDefault().register(this);
        // setFlags replaces the paint's whole flag set rather than adding underline to it.
        tv1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    /**
     * ButterKnife assigns these from outside the class, so they cannot be private.
     */
    @BindView(R.id.tv1) public TextView tv1;
    @BindView(R.id.tv2) public TextView tv2;


    @OnClick(R.id.tv1)
    void tv1() {

        Intent intent = new Intent(getContext(), LoadPdfActivity.class);
        intent.putExtra("PdfUrl", "http://files.example/PrimaryAccounting/\u670d\u52a1\u534f\u8bae.pdf");
        intent.putExtra("PdfName", "\u7528\u6237\u670d\u52a1\u534f\u8bae");
        getContext().startActivity(intent);
    }

    @OnClick(R.id.tv2)
    void tv2() {
        Intent intent = new Intent(getContext(), LoadPdfActivity.class);
        intent.putExtra("PdfUrl", "http://files.example/PrimaryAccounting/\u9690\u79c1\u653f\u7b56.pdf");
        intent.putExtra("PdfName", "\u9690\u79c1\u653f\u7b56");

        getContext().startActivity(intent);
    }

    @OnClick(R.id.tvOk)
    void ok() {
        // Sticky, so a subscriber that registers after this post still receives the latest answer.
        EventBus.getDefault().postSticky(new StringEvent(324, "Y"));
        SharedPreferencesUtils.saveIsAgreement(true);
        // onDismiss then takes this popup off the bus.
        dismiss();
    }

    @OnClick(R.id.tvNo)
    void no() {
        // Same event as ok() but with "N"; the popup is not dismissed here, and the screen closes
        // under it, so it leaves the bus here.
        EventBus.getDefault().postSticky(new StringEvent(324, "N"));
        SharedPreferencesUtils.saveIsAgreement(false);
        EventBus.getDefault().unregister(this);
    }


    /**
     * The empty handler exists only so the register call in the constructor succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//订阅事件
    public void AppOut(StringEvent event) {
    }

    @Override
    public void onDismiss() {
        EventBus.getDefault().unregister(this);
    }


    @Override
    public View onCreateContentView() {
        // The layout must contain tv1, tv2, tvOk and tvNo, or binding in the constructor throws.
        return createPopupById(R.layout.layout_user_agreement);
    }

}
