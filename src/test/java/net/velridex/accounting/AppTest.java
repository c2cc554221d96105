package net.velridex.accounting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.UserInfoVO;
import net.velridex.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Dispatcher;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the stub web service on a free port and points the app's http addresses at it through the proxy setting;
 * each test starts as a fresh install (the app's static stores and EventBus outlive a test in Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String USER = "user-demo";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        SharedPreferencesUtils.clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The seed user (13900000000 / 123456) with the given points, logged in as the password login leaves it, on the
     * subject 初级会计实务 (AccountTest logs in through the screens).
     */
    protected void login(int points) {
        server.db.addPoints(USER, points, "test");
        UserInfoVO user = new Gson().fromJson("{\"d\":{\"UserInfo\":{\"UserId\":\"" + USER
                + "\",\"Tel\":\"13900000000\",\"RealName\":\"\"}}}", UserInfoVO.class);
        SharedPreferencesUtils.saveUserInfoVO(user, true);
        SharedPreferencesUtils.setDQB(String.valueOf(server.db.points(USER)));
        SharedPreferencesUtils.setAppDataId("4facd4bb-2c74-4576-b6fa-261216acb162");
        SharedPreferencesUtils.setAppDataName("初级会计实务");
    }

    /** The popup shown last (BasePopup's popups are PopupWindows), or null. */
    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Whether the BasePopup behind a popup (the owner of the stand-in's dismiss listener) is on EventBus. */
    protected static boolean onBus(PopupWindow popup) {
        try {
            Field listener = PopupWindow.class.getDeclaredField("mOnDismissListener");
            listener.setAccessible(true);
            Object dismiss = listener.get(popup);
            Field owner = dismiss.getClass().getDeclaredField("this$0");
            owner.setAccessible(true);
            return EventBus.getDefault().isRegistered(owner.get(dismiss));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** How many objects of that type EventBus holds. */
    protected static long onBus(Class<?> type) {
        try {
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            return ((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet().stream().filter(type::isInstance).count();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view of a popup's content. */
    protected static void click(PopupWindow popup, int id) {
        View view = popup.getContentView().findViewById(id);
        tap(view);
    }

    /** Clicks as a person would: after what is queued has run (ButterKnife's listeners drop a click that comes too soon). */
    protected static void tap(View view) {
        shadowOf(getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Waits until every request sent through HttpClient is answered and its reply handled: these screens load in
     * onCreate and again in onResume, and the later reply replaces what the first one showed.
     */
    protected static void waitForReplies() {
        Dispatcher requests = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor("replies", () -> requests.runningCallsCount() + requests.queuedCallsCount() == 0
                && shadowOf(getMainLooper()).isIdle());
    }

    /**
     * Opens the activity and closes it as the system does before the service answers; tells whether EventBus still
     * holds it once the answers are in.
     */
    protected boolean heldAfterClosing(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> screen;
        synchronized (server.db) {
            screen = Robolectric.buildActivity(type, intent).setup().pause().stop().destroy();
        }
        waitForReplies();
        return EventBus.getDefault().isRegistered(screen.get());
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
