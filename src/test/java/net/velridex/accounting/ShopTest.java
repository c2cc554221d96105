/*
 * Runs the shop journeys against the stub service that AppTest starts: browsing products, opening
 * details and teachers, confirming, paying and listing orders, plus failed loads, a missing login
 * and a screen closed early. Each test either seeds the store with login or leaves it logged out,
 * then builds a screen with Robolectric. It follows every screen the app opens through start,
 * which takes the intent the app fired and builds that activity afresh. Replies arrive on network
 * threads, so each check on loaded data first waits with waitFor. Results are read from the views,
 * from toasts and from the stub's orders table, which one test also edits directly to mark an
 * order paid.
 */
package net.velridex.accounting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.velridex.accounting.fragment.DailyTasksFragment;
import net.velridex.accounting.fragment.MineFragment;
import net.velridex.accounting.fragment.ShopMallDetailsFragment;
import net.velridex.accounting.fragment.ShopMallTeacherDetailsFragment;
import net.velridex.accounting.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The shop job: products, details and teachers, confirm the order, pay (always unpaid here), my orders. */
public class ShopTest extends AppTest {

    /**
     * Follows one purchase from the home tab to my orders; payment is tried with both providers
     * and neither completes, so the order stays unpaid.
     */
    @Test
    public void buyConfirmPayUnpaidAndSeeTheOrder() {
        login(0);
        // Marks the agreement accepted before MainActivity is built, the state that accepting it
        // in StartTest leaves.
        SharedPreferencesUtils.saveIsAgreement(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home tab", () -> main.getSupportFragmentManager().findFragmentByTag("homePageFragment") != null);
        // The shop tile on the home tab opens the product list, whose first row is the seeded
        // 初级会计实务 product.
        tap(main.findViewById(R.id.layoutShop));
        ShopMallActivity shop = start(ShopMallActivity.class);
        waitFor("products", () -> shop.rvShop.getAdapter() != null);
        View product = row(shop.rvShop, 0);
        assertEquals("初级会计实务·精讲班", text(product, R.id.tvShopMall));
        // The list writes the sale price as ￥980元, while the details screen writes it as ￥980 and
        // shows the original price 1280 with no sign.
        assertEquals("￥980元", text(product, R.id.tvPrice));
        tap(product);

        ShopMallDetailsActivity details = start(ShopMallDetailsActivity.class);
        ShopMallDetailsFragment intro = fragment(details, ShopMallDetailsFragment.class);
        ShopMallTeacherDetailsFragment teachers = fragment(details, ShopMallTeacherDetailsFragment.class);
        // The activity's price, the intro fragment and the teacher list are filled by separate
        // replies, so all three are awaited before any check.
        waitFor("details", () -> details.tvPrice.length() > 0 && intro.tvShopName.length() > 0
                && teachers.rvTeacher.getAdapter() != null);
        assertEquals("￥980", details.tvPrice.getText().toString());
        assertEquals("初级会计实务·精讲班", intro.tvShopName.getText().toString());
        assertEquals("￥980", intro.tvPrice.getText().toString());
        assertEquals("1280", intro.tvPrices.getText().toString());
        assertEquals(2, teachers.rvTeacher.getAdapter().getItemCount());
        assertEquals("讲师：王老师", text(row(teachers.rvTeacher, 0), R.id.tvTeacher));
        tap(details.findViewById(R.id.tvGoBuys));

        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class);
        assertEquals("初级会计实务·精讲班", confirm.tvOrderText.getText().toString());
        assertEquals("1280", confirm.tvAmount.getText().toString());
        // The discount is the original price less the sale price, 1280 − 980 = 300, shown as a
        // double, hence 300.0; the pay screen likewise shows 980.0元.
        assertEquals("300.0", confirm.tvDiscountAmount.getText().toString());
        assertEquals("实付金额：980元", confirm.tvSurePrice.getText().toString());
        tap(confirm.findViewById(R.id.tvSureBuy));

        PaymentOrderActivity pay = start(PaymentOrderActivity.class);
        assertEquals("980.0元", pay.tvPrices.getText().toString());
        // Logs are cleared so the SDK message awaited below can only come from this tap.
        ShadowLog.clear();
        // With WeChat chosen, the request goes to the WeChat SDK, which logs sendReq failed
        // because it finds no WeChat; the pay screen stays open.
        tap(pay.ckWeChat);
        tap(pay.findViewById(R.id.tvPay));
        waitFor("the pay request handed to the WeChat SDK, which finds no WeChat", () -> ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg != null && log.msg.startsWith("sendReq failed")));
        assertFalse(pay.isFinishing());
        tap(pay.ckZfb);
        // Picking Alipay clears the WeChat choice, so only one payment method is checked at a
        // time.
        assertFalse(pay.ckWeChat.isChecked());
        tap(pay.findViewById(R.id.tvPay));
        // Alipay answers with a failure, shown as the 支付失败！ toast; the stub's order keeps Paid
        // false and the full 980.0 total.
        waitFor("Alipay's answer", () -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        JsonObject order = server.db.table("orders").get(0);
        assertFalse(order.get("Paid").getAsBoolean());
        assertEquals(980.0, order.get("TotalAmount").getAsDouble(), 0);

        tap(main.rbMine);
        waitFor("Mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("mineFragment") != null);
        // In Mine, the view with id layoutLearningPlan is the one that opens the orders list.
        tap(main.findViewById(R.id.layoutLearningPlan));
        OrderActivity orders = start(OrderActivity.class);
        waitFor("my orders", () -> orders.recyclerView.getAdapter() != null);
        assertEquals(1, orders.recyclerView.getAdapter().getItemCount());
        View row = row(orders.recyclerView, 0);
        // The order number on the row is the PONo the stub gave the order, read back from its
        // table.
        assertEquals("订单编号：" + order.get("PONo").getAsString(), text(row, R.id.tvOrderNum));
        assertEquals("商品名称：初级会计实务·精讲班", text(row, R.id.tvOrderText));
        assertEquals("实付金额：980.0元", text(row, R.id.tvPrices));
    }

    /**
     * With the subject set to the 经济法基础 id, the shop lists only that subject's two products, and a
     * price with half a yuan carries through every screen.
     */
    @Test
    public void listOfTheChosenSubjectBuysWithDecimalPrices() {
        login(0);
        SharedPreferencesUtils.setAppDataId("6ed76011-5b3b-47f4-9ba9-cc721c165086");
        ShopMallActivity shop = Robolectric.buildActivity(ShopMallActivity.class).setup().get();
        waitFor("products", () -> shop.rvShop.getAdapter() != null);
        assertEquals(2, shop.rvShop.getAdapter().getItemCount());
        View product = row(shop.rvShop, 1);
        assertEquals("经济法基础·冲刺班", text(product, R.id.tvShopMall));
        assertEquals("399", text(product, R.id.tvPrices));
        // The list row's own buy button skips the details screen and opens the confirmation
        // directly.
        tap(product.findViewById(R.id.tvGoBuy));

        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class);
        assertEquals("399", confirm.tvAmount.getText().toString());
        // 399 − 299.5 = 99.5 of discount; 299.5 is the amount paid, shown again on the pay screen
        // as 299.5元.
        assertEquals("99.5", confirm.tvDiscountAmount.getText().toString());
        assertEquals("实付金额：299.5元", confirm.tvSurePrice.getText().toString());
        tap(confirm.findViewById(R.id.tvSureBuy));
        PaymentOrderActivity pay = start(PaymentOrderActivity.class);
        assertEquals("299.5元", pay.tvPrices.getText().toString());

        // Paying with no method chosen only warns; the order already exists, written when buying
        // was tapped, and refers to prod-4.
        tap(pay.findViewById(R.id.tvPay));
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        assertEquals("prod-4", server.db.table("orders").get(0).get("ProductId").getAsString());
    }

    /**
     * Logged out, the details screen still loads its price, but buying stops at the 未登录 toast.
     */
    @Test
    public void buyingNeedsLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopMallDetailsActivity.class);
        intent.putExtra("ProductId", "prod-2");
        intent.putExtra("ImageUrl", "");
        ShopMallDetailsActivity details = Robolectric.buildActivity(ShopMallDetailsActivity.class, intent).setup().get();
        waitFor("price", () -> "￥499".equals(details.tvPrice.getText().toString()));
        tap(details.findViewById(R.id.tvGoBuys));
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        // Each waitFor with a true condition idles the main looper once, so twenty calls give a
        // stray request time to land before checking that no order was written and no screen
        // opened.
        for (int i = 0; i < 20; i++) waitFor("idle", () -> true);
        assertTrue(server.db.table("orders").isEmpty());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /**
     * Every failure path here is reported with a toast; after the stub stops, the checks count
     * toasts rather than read their text.
     */
    @Test
    public void failedLoadsOrdersAndPaymentsAreTold() {
        login(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopMallDetailsActivity.class);
        intent.putExtra("ProductId", "prod-2");
        intent.putExtra("ImageUrl", "");
        ShopMallDetailsActivity details = Robolectric.buildActivity(ShopMallDetailsActivity.class, intent).setup().get();
        waitFor("price", () -> "￥499".equals(details.tvPrice.getText().toString()));

        // Without its price the product is not ordered.
        server.on("GetAPPProductDetails", body -> {
            throw new IllegalStateException("down");
        });
        ShopMallDetailsActivity noPrice = Robolectric.buildActivity(ShopMallDetailsActivity.class, intent).setup().get();
        // tvPrice becoming non-empty marks that the failed details reply was handled; buying then
        // refuses with 价格未加载 and writes no order.
        waitFor("details answered", () -> noPrice.tvPrice.length() > 0);
        tap(noPrice.findViewById(R.id.tvGoBuys));
        waitForReplies();
        assertEquals("价格未加载", ShadowToast.getTextOfLatestToast());
        assertTrue(server.db.table("orders").isEmpty());

        // With the stub stopped, each request fails: ordering from the first screen, which already
        // has its price, loading a new details screen and requesting an Alipay order each add
        // exactly one toast, counted from the reset.
        server.stop();
        ShadowToast.reset();
        tap(details.findViewById(R.id.tvGoBuys));
        waitFor("order failed", () -> ShadowToast.shownToastCount() == 1);
        Robolectric.buildActivity(ShopMallDetailsActivity.class, intent).setup();
        waitFor("details failed", () -> ShadowToast.shownToastCount() == 2);
        Intent order = new Intent(RuntimeEnvironment.getApplication(), PaymentOrderActivity.class)
                .putExtra("POId", "po-1").putExtra("Amount", 499.0);
        PaymentOrderActivity pay = Robolectric.buildActivity(PaymentOrderActivity.class, order).setup().get();
        tap(pay.ckZfb);
        tap(pay.findViewById(R.id.tvPay));
        waitFor("Alipay order failed", () -> ShadowToast.shownToastCount() == 3);
    }

    /**
     * Screens destroyed right after setup must already have unregistered from EventBus; nothing is
     * awaited, so only the destroy path is checked.
     */
    @Test
    public void theClosedOrderScreensLeaveEventBus() {
        Intent confirm = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("POId", "po-1")
                .putExtra("OrderName", "初级会计实务·精讲班").putExtra("Amount", "1280").putExtra("DiscountAmount", "980");
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), PaymentOrderActivity.class)
                .putExtra("POId", "po-1").putExtra("Amount", 980.0);
        for (android.app.Activity screen : new android.app.Activity[]{
                Robolectric.buildActivity(ConfirmOrderActivity.class, confirm).setup().destroy().get(),
                Robolectric.buildActivity(PaymentOrderActivity.class, pay).setup().destroy().get()}) {
            assertFalse(EventBus.getDefault().isRegistered(screen));
        }
    }

    /**
     * The test sets Paid on the stub's order itself; Mine then shows the user as VIP学员, with
     * points risen from 0 to 20.
     */
    @Test
    public void anOrderThatATestMarksPaidMakesAVipAndCountsTheBuyTask() {
        login(0);
        ShopMallActivity shop = Robolectric.buildActivity(ShopMallActivity.class).setup().get();
        waitFor("products", () -> shop.rvShop.getAdapter() != null);
        // Tapping the first product's buy button writes the order before ConfirmOrderActivity
        // opens, so the order exists without confirming.
        tap(row(shop.rvShop, 0).findViewById(R.id.tvGoBuy));
        start(ConfirmOrderActivity.class);
        JsonObject order = server.db.table("orders").get(0);
        order.addProperty("Paid", true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.rbMine);
        waitFor("Mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("mineFragment") != null);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mineFragment");
        waitFor("grade", () -> "VIP学员".equals(mine.tvVIP.getText().toString()));
        assertEquals("积分：20", mine.tvIntegral.getText().toString());
        tap(mine.getView().findViewById(R.id.layoutIntegral));
        MyIntegralActivity points = start(MyIntegralActivity.class);
        DailyTasksFragment tasks = fragment(points, DailyTasksFragment.class);
        waitFor("tasks", () -> tasks.rvDailyTasks.getAdapter() != null);
        // Row 5 of the daily tasks is the purchase task, now shown as done; it must fit inside the
        // 1920-pixel layout that row performs.
        View buyTask = row(tasks.rvDailyTasks, 5);
        assertEquals("消费送积分", text(buyTask, R.id.tvDailyTasksName));
        assertEquals("已完成", text(buyTask, R.id.tvCommit));
    }

    @Test
    public void detailsReplyAfterTheScreenClosedIsDropped() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopMallDetailsActivity.class);
        intent.putExtra("ProductId", "prod-2");
        intent.putExtra("ImageUrl", "");
        final ShopMallDetailsFragment intro;
        synchronized (server.db) {                              // the service answers once the screen is gone
            ActivityController<ShopMallDetailsActivity> details = Robolectric.buildActivity(ShopMallDetailsActivity.class, intent).setup();
            intro = fragment(details.get(), ShopMallDetailsFragment.class);
            details.destroy();
        }
        // The reply has arrived once the intro fragment's Prices field is set.
        waitFor("the reply", () -> ReflectionHelpers.getField(intro, "Prices") != null);
        Thread.sleep(100);                                      // then it is handed to the main thread
        shadowOf(getMainLooper()).idle();
    }

    /** The activity the last action started (MainActivity's permission request is not one), once it is. */
    private static <T extends android.app.Activity> T start(Class<T> type) {
        Intent[] started = new Intent[1];
        // Intents without a component, such as MainActivity's permission request, are skipped; the
        // first explicit intent is kept, and once it is, each later run of the condition returns
        // true at once.
        waitFor(type.getSimpleName() + " started", () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) started[0] = intent;
            return started[0] != null;
        });
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // A new instance is built from that intent and its extras, so the screen checked is this
        // fresh one, not the one the app started.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /**
     * Returns the first attached fragment of that class, failing the test when there is none.
     */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View row(RecyclerView rv, int position) {
        // RecyclerView binds rows only during layout, so it is measured and laid out at 1080 by
        // 1920 first; a position that does not fit in that height has no holder, and itemView is
        // then read from null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of a TextView under the given row or screen; a missing id or a view of
     * another type throws.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
