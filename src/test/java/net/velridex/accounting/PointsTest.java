/*
 * Drives the Mine tab of MainActivity, and the points screens it opens, through Robolectric,
 * checking each visible result against the stub server's database in server.db. Most tests log in
 * with a starting balance, open a fresh MainActivity through mineTab, act with tap or click, and
 * poll with waitFor because the service's replies arrive asynchronously. Screens started by a tap
 * are taken off the application's started-activity queue by next() and built by start(), so each
 * start() call must come after the tap that launched it. The points figures checked are +5 for a
 * sign-in, +5 for the day's first share and 100 for the first mall item.
 */
package net.velridex.accounting;

import static net.velridex.accounting.ShopTest.fragment;
import static net.velridex.accounting.ShopTest.row;
import static net.velridex.accounting.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import net.velridex.accounting.fragment.CollectRecordsFragment;
import net.velridex.accounting.fragment.DailyTasksFragment;
import net.velridex.accounting.fragment.ExchangeDetailsFragment;
import net.velridex.accounting.fragment.IntegralShopFragment;
import net.velridex.accounting.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The Mine tab: header, week sign-in, sign rule, data collection, share; points tasks, points mall, points history. */
public class PointsTest extends AppTest {

    @Test
    public void signInMarksTodayAndAddsPoints() {
        // A starting balance of 0 makes the header read zero, so the sign-in below must move it to
        // exactly 5.
        login(0);
        MineFragment mine = mineTab();
        waitFor("header", () -> "积分：0".equals(mine.tvIntegral.getText().toString()));
        assertEquals("学员", mine.tvUserName.getText().toString());
        assertEquals("普通学员", mine.tvVIP.getText().toString());

        tap(mine.tvSingIn);
        waitFor("signed", () -> "今日已签到".equals(mine.tvSingIn.getText().toString()));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("积分：5", mine.tvIntegral.getText().toString());
        assertEquals("连续签到1天", mine.tvSingInCount.getText().toString());
        TextView[] week = {mine.tvSingInDate, mine.tvSingInDate2, mine.tvSingInDate3, mine.tvSingInDate4,
                mine.tvSingInDate5, mine.tvSingInDate6, mine.tvSingInDate7};
        // getValue runs from 1 for Monday to 7 for Sunday, so subtracting 1 indexes week; on a
        // Wednesday 3 - 1 = 2 picks tvSingInDate3.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        int white = mine.getResources().getColor(R.color.white);
        for (int i = 0; i < 7; i++) {
            // Exactly one cell, today's, may be white; a white cell on another day, or a non-white
            // today, fails with that day's 1-based number.
            assertEquals("day " + (i + 1) + " marked", i == today, week[i].getCurrentTextColor() == white);
        }

        // The reset ensures the toast read next can only come from the second tap and not from the
        // earlier success.
        ShadowToast.reset();
        tap(mine.tvSingIn);
        // The refusal toast is read without waitFor, and the stored balance staying at 5 shows no
        // second award was made.
        assertEquals("您今天已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(5, server.db.points(USER));
    }

    @Test
    public void signingInTwiceADayIsRefusedByTheService() {
        login(0);
        MineFragment first = mineTab();
        // Each call builds its own MainActivity, so the second tab still shows the unsigned state
        // after the first signs in, and the refusal below has to come from the service rather than
        // from local state.
        MineFragment second = mineTab();
        waitFor("both loaded", () -> first.tvIntegral.length() > 0 && second.tvIntegral.length() > 0);
        tap(first.tvSingIn);
        waitFor("signed", () -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(second.tvSingIn);
        waitFor("refused", () -> "您今天已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, server.db.points(USER));
        // One row in signs shows the service stored a single sign-in for the two taps.
        assertEquals(1, server.db.table("signs").size());
    }

    @Test
    public void loggedOutShowsTheLoginHeaderAndGatesTheEntries() {
        // With no login call, the header shows the logged-out layout and the sign-in label keeps
        // its default text.
        MineFragment mine = mineTab();
        assertEquals(View.VISIBLE, mine.layoutNoLogin.getVisibility());
        assertEquals(View.GONE, mine.layoutUser.getVisibility());
        assertEquals("签到领积分", mine.tvSingIn.getText().toString());
        tap(mine.tvSingIn);
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(mine.getView().findViewById(R.id.layoutShare));
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        tap(mine.getView().findViewById(R.id.layoutIntegral));
        // Unlike sign-in and share, which only toast, the points entry redirects to
        // LoginOtherActivity.
        assertEquals(LoginOtherActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(server.db.table("signs").isEmpty());
    }

    @Test
    public void entriesOpenTheirScreens() {
        login(0);
        MineFragment mine = mineTab();
        // entries and screens are parallel arrays matched by index, so both arrays must grow
        // together.
        int[] entries = {R.id.layoutAboutApp, R.id.layoutOnlineService, R.id.layoutFeedBack, R.id.layoutLearningPlan,
                R.id.layoutIntegral, R.id.tvGoShop, R.id.layoutStudy, R.id.layoutPost, R.id.layoutUser, R.id.layoutAddress};
        // Online service and feedback both open CustomerServiceActivity, and the points entry and
        // the shop link both open MyIntegralActivity.
        Class<?>[] screens = {AboutAppActivity.class, CustomerServiceActivity.class, CustomerServiceActivity.class,
                OrderActivity.class, MyIntegralActivity.class, MyIntegralActivity.class, MyStudyActivity.class,
                MyPostActivity.class, UserInformationActivity.class, AddressActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(mine.getView().findViewById(entries[i]));
            // next() drains the started activity before the following tap, so a mismatch points at
            // entry i and not at a leftover intent.
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void signRuleDataCollectionAndShare() {
        login(0);
        MineFragment mine = mineTab();
        tap(mine.getView().findViewById(R.id.layoutSignRule));
        assertTrue(latestPopup().isShowing());
        latestPopup().dismiss();

        tap(mine.getView().findViewById(R.id.ivDataCollection));
        click(latestPopup(), R.id.tvFollow);
        // The follow button copies the account name to the system clipboard, read back here from
        // the first item of the primary clip.
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("会计职称考试中心", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制公众号", ShadowToast.getTextOfLatestToast());

        tap(mine.getView().findViewById(R.id.layoutShare));
        PopupWindow share = latestPopup();
        assertTrue(share.isShowing());
        // Clearing the log means only messages logged by this share can satisfy the wait below.
        ShadowLog.clear();
        click(share, R.id.wechat);
        // With no share app present under Robolectric, the SDK's "sendReq failed" log is the
        // observable sign that the poster reached it.
        waitFor("the poster handed to the WeChat SDK, which finds no WeChat", () -> ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg != null && log.msg.startsWith("sendReq failed")));
        // 0 + 5 for the day's first share.
        assertEquals(5, server.db.points(USER));
        click(share, R.id.moments);
        // The wait is on the shares table and not the balance, because the balance is expected to
        // stay at 5.
        waitFor("second share recorded", () -> server.db.table("shares").size() == 2);
        assertEquals("only the day's first share earns points", 5, server.db.points(USER));
        click(share, R.id.cancel);
        assertFalse(share.isShowing());
    }

    @Test
    public void tasksReflectASignInAndLeadToTheirScreens() {
        login(0);
        MineFragment mine = mineTab();
        tap(mine.tvSingIn);
        waitFor("signed", () -> "积分：5".equals(mine.tvIntegral.getText().toString()));
        tap(mine.getView().findViewById(R.id.layoutIntegral));
        // start() fails unless the next started activity is MyIntegralActivity, then builds it
        // from that intent so its extras arrive.
        MyIntegralActivity points = start(MyIntegralActivity.class);
        assertEquals("当前累计积分：5", points.tvDQB.getText().toString());
        DailyTasksFragment tasks = fragment(points, DailyTasksFragment.class);
        waitFor("tasks", () -> tasks.rvDailyTasks.getAdapter() != null);
        // There are six daily tasks, and after the sign-in only row 0, the sign-in task, reads as
        // done.
        assertEquals(6, tasks.rvDailyTasks.getAdapter().getItemCount());
        View sign = row(tasks.rvDailyTasks, 0);
        assertEquals("签到送积分", text(sign, R.id.tvDailyTasksName));
        assertEquals("+5", text(sign, R.id.tvIntegral));
        assertEquals("已完成", text(sign, R.id.tvCommit));
        for (int i = 1; i < 6; i++) assertEquals("未完成", text(row(tasks.rvDailyTasks, i), R.id.tvCommit));
        // Rebinding row 0's holder to position 1 checks that binding an unfinished task sets the
        // status colour to white instead of keeping the finished row's colour.
        RecyclerView.ViewHolder reused = tasks.rvDailyTasks.findViewHolderForAdapterPosition(0);
        tasks.rvDailyTasks.getAdapter().onBindViewHolder(reused, 1);   // the signed row's view for an unfinished task
        assertEquals(Color.WHITE, ((TextView) reused.itemView.findViewById(R.id.tvCommit)).getCurrentTextColor());

        // Row 5 leads to the shop and row 2 to the post editor.
        tap(row(tasks.rvDailyTasks, 5).findViewById(R.id.layoutTask));
        assertEquals(ShopMallActivity.class.getName(), next().getComponent().getClassName());
        tap(row(tasks.rvDailyTasks, 2).findViewById(R.id.layoutTask));
        assertEquals(SendPostActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void exchangeAnItemAndSeeItInTheHistory() {
        // 120 covers the 100-point notebook and leaves 120 - 100 = 20, checked after the exchange.
        login(120);
        MineFragment mine = mineTab();
        waitFor("header", () -> "积分：120".equals(mine.tvIntegral.getText().toString()));
        tap(mine.getView().findViewById(R.id.tvGoShop));
        MyIntegralActivity points = start(MyIntegralActivity.class);
        IntegralShopFragment mall = fragment(points, IntegralShopFragment.class);
        waitFor("mall", () -> mall.rvIntegralShop.getAdapter() != null);
        View item = row(mall.rvIntegralShop, 0);
        assertEquals("会计学习笔记本", text(item, R.id.tvIntegralName));
        assertEquals("100积分", text(item, R.id.tvIntegralScore));
        tap(item.findViewById(R.id.tvIsChange));
        waitFor("exchanged", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, server.db.points(USER));

        // goCredit opens the history screen, which holds both the collect-records and the exchange
        // fragments.
        tap(points.findViewById(R.id.goCredit));
        CreditDetailsActivity history = start(CreditDetailsActivity.class);
        CollectRecordsFragment records = fragment(history, CollectRecordsFragment.class);
        ExchangeDetailsFragment exchanges = fragment(history, ExchangeDetailsFragment.class);
        waitFor("history", () -> records.rvCollectRecords.getAdapter() != null && exchanges.rvCollectRecords.getAdapter() != null);
        View spent = row(records.rvCollectRecords, 0);
        assertEquals("兑换会计学习笔记本", text(spent, R.id.tvIntegralName));
        // The collect record shows the spend signed as -100, while the exchange list below shows
        // the cost unsigned as 100.
        assertEquals("-100", text(spent, R.id.tvIntegralScore));
        assertEquals(1, exchanges.rvCollectRecords.getAdapter().getItemCount());
        View exchange = row(exchanges.rvCollectRecords, 0);
        assertEquals("兑换会计学习笔记本", text(exchange, R.id.tvIntegralName));
        assertEquals("100", text(exchange, R.id.tvIntegralScore));
    }

    @Test
    public void tooFewPointsIsRefused() {
        // 99 is one point short of the 100-point item, so the exchange is refused and neither the
        // balance nor the exchanges table changes.
        login(99);
        MineFragment mine = mineTab();
        tap(mine.getView().findViewById(R.id.tvGoShop));
        MyIntegralActivity points = start(MyIntegralActivity.class);
        IntegralShopFragment mall = fragment(points, IntegralShopFragment.class);
        waitFor("mall", () -> mall.rvIntegralShop.getAdapter() != null);
        tap(row(mall.rvIntegralShop, 0).findViewById(R.id.tvIsChange));
        waitFor("refused", () -> "积分不足，无法兑换".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(99, server.db.points(USER));
        assertTrue(server.db.table("exchanges").isEmpty());
    }

    @Test
    public void repliesAfterTheScreensClosedAreDropped() {
        login(0);
        // Both activities are set up and destroyed while the test holds server.db, so replies to
        // their loading requests are handled only afterwards in waitForReplies; the test has no
        // assertion and fails only if a late reply throws.
        synchronized (server.db) {                              // the service answers once the screens are gone
            Robolectric.buildActivity(MyIntegralActivity.class).setup().destroy();
            Robolectric.buildActivity(CreditDetailsActivity.class).setup().destroy();
        }
        waitForReplies();
    }

    @Test
    public void aNewViewRegistersAgainAndRepliesAfterTheScreenAreDropped() {
        login(0);
        // The controller is kept so the activity can be destroyed while the sign-in request is
        // still pending.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        tap(controller.get().rbMine);
        waitFor("Mine tab", () -> fm.findFragmentByTag("mineFragment") != null);
        MineFragment mine = (MineFragment) fm.findFragmentByTag("mineFragment");
        waitForReplies();
        tap(mine.tvSingIn);
        // Detaching and attaching rebuilds the fragment's view, so a new view registers again
        // while the sign-in request is in flight.
        fm.beginTransaction().detach(mine).commitNow();
        fm.beginTransaction().attach(mine).commitNow();
        // The activity is gone before the reply is handled, yet the service has still recorded the
        // sign-in, leaving the balance at 5.
        controller.destroy();
        waitForReplies();
        assertEquals(5, server.db.points(USER));
    }

    /**
     * Each call builds a new MainActivity, so two calls give two independent Mine tabs.
     */
    private MineFragment mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.rbMine);
        waitFor("Mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("mineFragment") != null);
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mineFragment");
    }

    /** The next activity started (MainActivity's permission request is not one), once it is. */
    private static Intent next() {
        // The one-element array lets the polling lambda keep the intent, since a lambda may
        // capture only effectively final locals.
        Intent[] started = new Intent[1];
        waitFor("an activity started", () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Each poll removes one intent from the queue; an intent without a component is
            // discarded, and the first explicit one found is kept.
            if (intent != null && intent.getComponent() != null) started[0] = intent;
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Building from the launching intent, not a fresh one, passes the extras the tapped entry put
     * on it.
     */
    private static <T extends Activity> T start(Class<T> type) {
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
