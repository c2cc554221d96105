/*
 * Lets the user switch between two subjects, kept as a name and an ID in SharedPreferencesUtils.
 * Building the popup reads the saved name, highlights the matching TextView with the filled
 * drawable and white text, and styles the other with the outline drawable and orange text. It also
 * writes the ID that pairs with that name. A tap on either subject applies the same styling, saves
 * both name and ID, posts a sticky StringEvent carrying Constants.APP_CONTENT and the name, then
 * dismisses. EventBus registration is opened in showPopupWindow and closed in onDismiss.
 */
package net.velridex.accounting.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.R;
import net.velridex.accounting.utils.Constants;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class SwitchAccountPopup extends BasePopupWindow {

    @BindView(R.id.tvAccount)
    public TextView tvAccount;

    @BindView(R.id.tvEconomic)
    public TextView tvEconomic;

    public SwitchAccountPopup(Context context) {
        super(context);
        ButterKnife.bind(this, getContentView());
        // If the saved name matches neither subject, both views keep their layout styling and the
        // stored ID is left unchanged.
        if(SharedPreferencesUtils.getAppDataName().equals("初级会计实务")){
            tvAccount.setBackground(getContext().getResources().getDrawable(R.drawable.btn_crice24_stroke));
            tvAccount.setTextColor(getContext().getResources().getColor(R.color.white));
            tvEconomic.setBackground(getContext().getResources().getDrawable(R.drawable.btn_crice24_strokes));
            tvEconomic.setTextColor(getContext().getResources().getColor(R.color.orangeF228));
            // Rewrites the ID that belongs to the saved name, so the name and ID agree whenever
            // this popup is built, even if it is never shown.
            SharedPreferencesUtils.setAppDataId("4facd4bb-2c74-4576-b6fa-261216acb162");
        }else if(SharedPreferencesUtils.getAppDataName().equals("经济法基础")){
            tvEconomic.setBackground(getContext().getResources().getDrawable(R.drawable.btn_crice24_stroke));
            tvEconomic.setTextColor(getContext().getResources().getColor(R.color.white));
            tvAccount.setBackground(getContext().getResources().getDrawable(R.drawable.btn_crice24_strokes));
            tvAccount.setTextColor(getContext().getResources().getColor(R.color.orangeF228));
            SharedPreferencesUtils.setAppDataId("6ed76011-5b3b-47f4-9ba9-cc721c165086");
        }


    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.switchaccount_popup);
    }

    /**
     * Name and ID are saved before the event is posted, so a subscriber reading
     * SharedPreferencesUtils on receipt sees the new subject. postSticky keeps the event so that
     * subscribers registering later still receive it.
     */
    @OnClick(R.id.tvAccount)
    void Account(){
        tvAccount.setBackground(getContext().getResources().getDrawable(R.drawable.btn_crice24_stroke));
        tvAccount.setTextColor(getContext().getResources().getColor(R.color.white));
        tvEconomic.setBackground(getContext().getResources().getDrawable(R.drawable.btn_crice24_strokes));
        tvEconomic.setTextColor(getContext().getResources().getColor(R.color.orangeF228));
        SharedPreferencesUtils.setAppDataName("初级会计实务");
        SharedPreferencesUtils.setAppDataId("4facd4bb-2c74-4576-b6fa-261216acb162");
        EventBus.getDefault().postSticky(new StringEvent(Constants.APP_CONTENT, "初级会计实务"));
        dismiss();
    }

    @OnClick(R.id.tvEconomic)
    void Economic(){

        tvEconomic.setBackground(getContext().getResources().getDrawable(R.drawable.btn_crice24_stroke));
        tvEconomic.setTextColor(getContext().getResources().getColor(R.color.white));
        tvAccount.setBackground(getContext().getResources().getDrawable(R.drawable.btn_crice24_strokes));
        tvAccount.setTextColor(getContext().getResources().getColor(R.color.orangeF228));
        SharedPreferencesUtils.setAppDataName("经济法基础");
        SharedPreferencesUtils.setAppDataId("6ed76011-5b3b-47f4-9ba9-cc721c165086");
        EventBus.getDefault().postSticky(new StringEvent(Constants.APP_CONTENT, "经济法基础"));
        dismiss();
    }

    /**
     * Empty handler that makes this class valid for the EventBus registration in showPopupWindow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upAppContent(StringEvent stringEvent) {
    }

    @Override
    public void onDismiss() {
        // Balances the guarded register in showPopupWindow, so each show and dismiss cycle adds
        // and removes exactly one registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showPopupWindow() {
        // On the bus only while shown: a popup built and never shown (HomePageFragment builds one
        // on each switch tap for its constructor's side effect) is never held by it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Registration comes first so the subscriber is already on the bus when the popup appears.
        super.showPopupWindow();
    }
}
