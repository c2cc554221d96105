/*
 * Callback screen for WeChat payment results. onCreate builds the SDK handle and hands it the
 * launch intent, and onNewIntent does the same for later intents. The SDK then calls onResp with
 * the result. Success posts a StringEvent over EventBus for other screens; a cancel or any other
 * error shows a toast. In every case the screen closes.
 */
package net.velridex.accounting.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;
    private String openid;
    private String unionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // Must come after api is created; it passes the launch intent so the SDK can call back
        // into onReq or onResp on this object.
        api.handleIntent(getIntent(), this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the original launch
        // intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction, matching the register in onCreate, so EventBus keeps no
        // reference to a finished screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // In the WeChat SDK, 0 means success and -2 means the user cancelled; every other code
        // goes to the last branch.
        if (baseResp.errCode == 0) {
            finish();
            // Runs after finish because finish only schedules closing; subscribers receive code
            // 10081 with the success text.
            EventBus.getDefault().post(new StringEvent(10081, "支付成功"));

        } else if (baseResp.errCode == -2) {
            Toast.makeText(WXPayEntryActivity.this, "您已取消付款!", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Shows the raw numeric error code as text, for example -1 is shown as "-1".
            Toast.makeText(WXPayEntryActivity.this, baseResp.errCode + "", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WechatBuy(StringEvent stringEvent) {

    }
}
