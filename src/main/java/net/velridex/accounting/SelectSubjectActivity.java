/*
 * Shows two subject choices. Picking one saves that subject's id and display name in shared
 * preferences and opens MainActivity. While the user agreement is still pending, a popup is shown
 * and this screen listens on the default EventBus for the answer.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.popup.UserAgreementPopup;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectSubjectActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_subject);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true,false);
        ButterKnife.bind(this);
        // The user agreement comes first, until it is accepted once.
        if (!SharedPreferencesUtils.getAgreement()) {
            EventBus.getDefault().register(this);
            new UserAgreementPopup(this).showPopupWindow();
        }
    }

    /**
     * Runs only while registered, which happens only if the agreement was pending in onCreate.
     * Events with any other id are ignored and keep the subscription. Id 324 ends it, and any
     * answer other than "N" leaves this screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agreement(StringEvent event) {
        if (event.getId() == 324) {
            EventBus.getDefault().unregister(this);
            // Refused: the app does not go on.
            if ("N".equals(event.getTextStr())) {
                finish();
            }
        }
    }
    /**
     * Both handlers overwrite the same two preferences, so the last pick wins. This screen is not
     * finished, so it stays in the back stack under MainActivity.
     */
    @OnClick(R.id.layout1)
    void go1(){
        SharedPreferencesUtils.setAppDataId("4facd4bb-2c74-4576-b6fa-261216acb162");
        SharedPreferencesUtils.setAppDataName("初级会计实务");
        startActivity(new Intent(this,MainActivity.class));
    }
    @OnClick(R.id.layout2)
    void go2(){
        SharedPreferencesUtils.setAppDataId("6ed76011-5b3b-47f4-9ba9-cc721c165086");
        SharedPreferencesUtils.setAppDataName("经济法基础");
        startActivity(new Intent(this,MainActivity.class));
    }
}
