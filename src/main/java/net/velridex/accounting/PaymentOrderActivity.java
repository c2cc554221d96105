/*
 * Lets the user pay one order by Alipay or WeChat Pay; the order id and amount come from the
 * launching intent. Two checkboxes act as an exclusive choice, and pay() fetches payment data
 * through HttpClient, then hands it to the chosen SDK. Alipay's blocking payV2 runs on a new
 * thread and reports to mHandler, which shows the outcome and opens MainActivity on success. The
 * WeChat path only launches the WeChat client. The activity finishes when an EventBus StringEvent
 * with id 10081 arrives, so it registers in onCreate and unregisters in onDestroy.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.PayResult;
import net.velridex.accounting.vo.StringEvent;
import net.velridex.accounting.vo.WXpayVO;
import net.velridex.accounting.vo.ZFBVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentOrderActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;//title

    @BindView(R.id.ckZfb)
    public CheckBox ckZfb;

    @BindView(R.id.ckWeChat)
    public CheckBox ckWeChat;

    @BindView(R.id.tvPrices)
    public TextView tvPrices;

    /**
     * Read from the "POId" and "Amount" intent extras; Amount is 0 when the extra is absent.
     */
    private String PoId;//订单号
    private double Amount;

    private IWXAPI iwxapi; //微信支付对象

    // 微信开放平台的应用ID
    private String appid;

    private WXpayVO.DBean.DatasBean datasBean;//微信支付数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);

        // Binding must come before any use of the @BindView fields, and EventBus registration here
        // is paired with unregister() in onDestroy.
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);

        //注册透明状态栏
        StatusBarUtil.transparencyBar(PaymentOrderActivity.this);
        StatusBarUtil.setLightStatusBar(PaymentOrderActivity.this,true,false);

        tvTitle.setText("支付订单");//设置标题

        PoId=getIntent().getStringExtra("POId");
        Amount=getIntent().getDoubleExtra("Amount",0);

        // Appends the 元 suffix to the double, e.g. 12.5 shows as "12.5元" and a missing extra as
        // "0.0元".
        tvPrices.setText(Amount+"元");

        //微信支付功能
        appid="WECHAT_APP_ID_PLACEHOLDER";
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), appid);
        // 将该app注册到微信
        iwxapi.registerApp(appid);

        // Checking one box unchecks the other, so at most one method is selected, though both may
        // be unchecked. The resulting false callback does nothing, so the listeners do not loop.
        ckZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    ckWeChat.setChecked(false);
                }
            }
        });

        ckWeChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    ckZfb.setChecked(false);
                }
            }
        });
    }

    @OnClick(R.id.tvPay)
    void pay(){
        if(tvPrices.getText().toString().trim().equals("")){
            ToastUtil.showShort(getApplicationContext(),"订单金额为空！");
        }else if(ckZfb.isChecked()||ckWeChat.isChecked()){
            if (ckZfb.isChecked()){//支付宝支付

                // The Alipay order string is taken from model.getD().getDatas() and passed to the
                // SDK unchanged.
                HttpClient.getAiPay(PoId, Amount, new HttpCallback<ZFBVO>() {
                    @Override
                    public void onSuccess(ZFBVO model) {
                        final String orderInfo=model.getD().getDatas();

                        // payV2 blocks until the user leaves the Alipay cashier, so it runs on its
                        // own thread and returns its result map through mHandler.
                        Runnable payRunnable=new Runnable() {
                            @Override
                            public void run() {
                                //构造PayTask对象
                                PayTask alipay=new PayTask(PaymentOrderActivity.this);
                                //调用支付接口，获取支付结果
                                Map<String,String> result=alipay.payV2(orderInfo,true);

                                // what 0 is the only code mHandler acts on; any other value falls
                                // to default and is ignored.
                                Message msg=new Message();
                                msg.what=0;
                                msg.obj=result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread=new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtil.showShort(getApplicationContext(),e.getMessage());
                    }
                });

            }

            if(ckWeChat.isChecked()){//微信支付

                HttpClient.getPayInfo(PoId, Amount, new HttpCallback<WXpayVO>() {
                    @Override
                    public void onSuccess(WXpayVO model) {
                        // Every field except two comes from the server reply. packageValue is the
                        // fixed "Sign=WXPay", and appId is the same id the IWXAPI instance was
                        // registered with.
                        PayReq payReq=new PayReq();

                        payReq.appId=appid;
                        payReq.nonceStr=model.getD().getDatas().getNoncestr();
                        payReq.packageValue="Sign=WXPay";
                        payReq.partnerId=model.getD().getDatas().getPartnerid();
                        payReq.prepayId=model.getD().getDatas().getPrepayid();
                        payReq.sign=model.getD().getDatas().getSign();
                        payReq.timeStamp=model.getD().getDatas().getTimestamp();

                        //调起微信支付
                        iwxapi.sendReq(payReq);
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtil.showShort(getApplicationContext(),e.getMessage());
                    }
                });
            }
        }else{
            ToastUtil.showShort(getApplicationContext(),"请选择支付方式！");
        }
    }


    //支付宝支付
    private Handler mHandler=new Handler(){
        // Initialized with the activity on the UI thread, so it runs on the main looper and may
        // show toasts and start activities.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg){
            switch (msg.what){
                case 0://支付宝支付标志
                    // Wraps the raw Alipay result map so its resultStatus can be read.
                    PayResult payResult=new PayResult((Map<String,String>)msg.obj);
                    //判断resultStatus为9000则代表支付成功
                    String resultStatus=payResult.getResultStatus();

                    // Only the exact status "9000" counts as success and opens MainActivity. Any
                    // other status, including null, shows the failure toast.
                    if(TextUtils.equals(resultStatus,"9000")){
                        ToastUtil.showShort(getApplicationContext(),"支付成功！");

                        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                    }else{
                        ToastUtil.showShort(getApplicationContext(),"支付失败！");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 微信支付
     * @param stringEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WechatBuy(StringEvent stringEvent){

        // Delivered on the main thread; only id 10081 closes this screen, and other StringEvents
        // are ignored.
        if(stringEvent.getId()==10081){
            finish();
        }
    }

    @OnClick(R.id.imgBack)
    void back(){
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters so EventBus stops holding this activity once it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
