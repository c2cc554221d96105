/*
 * Confirms an order before payment, using four String extras: POId, OrderName, Amount and
 * DiscountAmount. It shows the order name and amount, shows DiscountAmount as the sum to pay, and
 * shows the difference of the two amounts. The buy button passes POId, and DiscountAmount as a
 * double, to PaymentOrderActivity. The screen is subscribed to the default EventBus from onCreate
 * to onDestroy. It closes itself when a StringEvent with id 10081 arrives.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvOrderText)
    public TextView tvOrderText;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvSurePrice)
    public TextView tvSurePrice;
    @BindView(R.id.tvDiscountAmount)
    public TextView tvDiscountAmount;
    /**
     * All four are read from the launching intent in onCreate. Amount and DiscountAmount must
     * parse as decimal numbers, or Double.parseDouble throws and onCreate fails.
     */
    private String Amount,DiscountAmount,OrderName,POId;
    Double Amounts,DiscountAmounts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy. Without that call the bus would keep delivering
        // events to this finished activity and hold a reference to it.
        EventBus.getDefault().register(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true, false);
        tvTitle.setText("确认订单");
        POId = getIntent().getStringExtra("POId");
        OrderName = getIntent().getStringExtra("OrderName");
        Amount = getIntent().getStringExtra("Amount");
        DiscountAmount = getIntent().getStringExtra("DiscountAmount");
        tvOrderText.setText(OrderName);
        tvAmount.setText(Amount);
        // The paid-amount label is built from DiscountAmount exactly as it arrived, with no
        // formatting.
        tvSurePrice.setText("实付金额："+DiscountAmount+"元");
        DiscountAmounts = Double.parseDouble(DiscountAmount);
        Amounts = Double.parseDouble(Amount);
        // Shows Amount minus DiscountAmount. For example, Amount "100" and DiscountAmount "80"
        // display "20.0".
        tvDiscountAmount.setText((Amounts-DiscountAmounts)+"");
    }
    @OnClick(R.id.layoutBack)
    void back(){
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @OnClick(R.id.tvSureBuy)
    void goBuy(){
        Intent intent = new Intent(getApplicationContext(),PaymentOrderActivity.class);
        intent.putExtra("POId",POId);
        // Sent as a double, not the String this screen received. The payment screen has to read
        // "Amount" as a double extra.
        intent.putExtra("Amount",Double.parseDouble(DiscountAmount));
        startActivity(intent);
    }
    /**
     * Runs on the main thread, so finish() is called from the UI thread. Events with any other id
     * are ignored and the screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WechatBuy(StringEvent stringEvent) {
        if (stringEvent.getId()==10081) {

            finish();
        }
    }
}
