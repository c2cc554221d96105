/*
 * Robolectric tests for the course video screen: its chapter tree, unlocking a course with points,
 * playback in a JiaoZi player, fullscreen toggling and the prompt shown to signed-out users.
 * Before each test the active network is set to connected Wi-Fi. Tests reach the screen either
 * from the home tab or by building it with open(courseId). Rows are fetched by adapter position
 * through row(), which scrolls to the position and waits for its view holder. The number given to
 * login is the user's starting point balance, which the popup text and the point checks confirm.
 */
package net.velridex.accounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.google.gson.JsonObject;

import net.velridex.accounting.adapter.tree.NodeTreeAdapter;
import net.velridex.accounting.fragment.HomePageFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class LectureVideoTest extends AppTest {

    /** JiaoZi asks before playing over a mobile network; these tests are on Wi-Fi. */
    @Before
    public void onWifi() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Arguments are detailed state, network type, subtype 0, available, and state, giving a
        // connected and available Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void seeTheTreeUnlockAndPlay() {
        // 500 points; unlocking costs 300 here, which leaves the 200 checked below.
        login(500);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home tab", () -> main.getSupportFragmentManager().findFragmentByTag("homePageFragment") != null);
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().findFragmentByTag("homePageFragment");
        tap(home.getView().findViewById(R.id.layoutFine));
        Intent open = shadowOf(main).getNextStartedActivity();
        FineTalkVideoActivity videos = Robolectric.buildActivity(FineTalkVideoActivity.class, open).setup().get();
        RecyclerView tree = videos.findViewById(R.id.rv_list);
        // Four rows: chapters at positions 0 and 3, with the first chapter's entries at 1 and 2.
        waitFor("chapter tree", () -> tree.getAdapter() != null && tree.getAdapter().getItemCount() == 4);
        assertEquals("第一章 会计概述", rowText(tree, 0));
        assertEquals("会计的概念与目标", rowText(tree, 1));
        assertEquals("第二章 会计要素与会计等式", rowText(tree, 3));

        tap(row(tree, 1));
        waitFor("unlock popup", () -> latestPopup() != null && latestPopup().isShowing());
        // A reference to the current list is kept so the reload after unlocking can be detected by
        // the adapter holding a different list object.
        List<?> locked = ((NodeTreeAdapter) tree.getAdapter()).getData();
        click(latestPopup(), R.id.tvOk);
        assertFalse("a closed unlock popup leaves EventBus", onBus(latestPopup()));
        waitFor("unlocked and reloaded", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())
                && ((NodeTreeAdapter) tree.getAdapter()).getData() != locked);
        assertEquals(200, server.db.points(USER));

        // Once unlocked, the same row plays instead of asking again.
        tap(row(tree, 1));
        JzvdStd player = videos.findViewById(R.id.jsFineVideo);
        waitFor("playing", () -> player.getVisibility() == View.VISIBLE && player.jzDataSource != null);
        assertEquals("http://files.example/content-video.mp4", player.jzDataSource.getCurrentUrl().toString());
        assertEquals("会计的概念与目标", player.jzDataSource.title);
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        // Starting playback is expected to record exactly one lecture view for the user.
        assertEquals("每日听课送积分 counts it", 1, server.db.where("lectureViews", v -> USER.equals(v.get("CustomerId").getAsString())).size());

        // Fullscreen moves the player onto the window's decor view, and a second tap returns it to
        // normal size.
        tap(player.fullscreenButton);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        assertSame(videos.getWindow().getDecorView(), player.getParent());
        tap(player.fullscreenButton);
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        tap(player.fullscreenButton);
        // Entered fullscreen again so that back is tested while in fullscreen.
        videos.onBackPressed();                          // back leaves the fullscreen, not the screen
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        assertFalse(videos.isFinishing());
        assertFalse(heldAfterClosing(FineTalkVideoActivity.class, open));
    }

    @Test
    public void tooFewPointsKeepTheVideosLocked() {
        // 100 points against a 300-point unlock, so the request is refused and the balance is
        // unchanged.
        login(100);
        FineTalkVideoActivity videos = open("4facd4bb-2c74-4576-b6fa-261216acb162");
        RecyclerView tree = videos.findViewById(R.id.rv_list);
        waitFor("chapter tree", () -> tree.getAdapter() != null);
        tap(row(tree, 2));
        waitFor("unlock popup", () -> latestPopup() != null && latestPopup().isShowing());
        assertEquals("解锁需要花费300积分，当前累计100积分",
                ((TextView) latestPopup().getContentView().findViewById(R.id.tvContent)).getText().toString());
        click(latestPopup(), R.id.tvOk);
        waitFor("refused", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("积分不足，当前100积分，解锁需要300积分", ShadowToast.getTextOfLatestToast());
        assertEquals(100, server.db.points(USER));

        // After the refusal the popup is closed by hand; the next tap must open it again and the
        // player must stay GONE.
        latestPopup().dismiss();
        tap(row(tree, 2));
        waitFor("still locked", () -> latestPopup().isShowing());
        assertEquals(View.GONE, videos.findViewById(R.id.jsFineVideo).getVisibility());
    }

    @Test
    public void anUnlockedSubjectPlaysAtOnce() {
        login(0);
        // An unlock row for this user and course is stored before the screen opens, so playback
        // needs no popup and costs no points.
        JsonObject unlock = new JsonObject();
        unlock.addProperty("CustomerId", USER);
        unlock.addProperty("CourseId", "6ed76011-5b3b-47f4-9ba9-cc721c165086");
        server.db.insert("videoUnlocks", unlock);
        FineTalkVideoActivity videos = open("6ed76011-5b3b-47f4-9ba9-cc721c165086");
        RecyclerView tree = videos.findViewById(R.id.rv_list);
        waitFor("chapter tree", () -> tree.getAdapter() != null);
        assertEquals("第二章 会计法律制度", rowText(tree, 3));
        // Chapter 3 starts collapsed; opening it adds two rows, 4 and 5, giving 6 in total.
        tap(row(tree, 3));
        assertEquals("第二章 会计法律制度 opens", 6, tree.getAdapter().getItemCount());
        tap(row(tree, 5));
        JzvdStd player = videos.findViewById(R.id.jsFineVideo);
        waitFor("playing", () -> player.jzDataSource != null);
        assertEquals("会计监督", player.jzDataSource.title);
        assertNull(latestPopup());
        assertEquals(0, server.db.points(USER));
    }

    @Test
    public void loggedOutTheTreeShowsAndThePromptLeadsToLogin() {
        // Signed out, the tree still loads and layoutNoLogin is shown; tapping it opens the login
        // screen.
        FineTalkVideoActivity videos = open("4facd4bb-2c74-4576-b6fa-261216acb162");
        RecyclerView tree = videos.findViewById(R.id.rv_list);
        waitFor("chapter tree", () -> tree.getAdapter() != null);
        assertEquals(View.VISIBLE, videos.layoutNoLogin.getVisibility());
        tap(videos.layoutNoLogin);
        assertEquals(LoginOtherActivity.class.getName(),
                shadowOf(videos).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The course to show is passed as the "courseId" extra.
     */
    private static FineTalkVideoActivity open(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FineTalkVideoActivity.class);
        intent.putExtra("courseId", courseId);
        return Robolectric.buildActivity(FineTalkVideoActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled first and then polled until the holder exists.
        rv.scrollToPosition(position);
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rv, int position) {
        // Reads the row's R.id.title text, the label used for both chapters and lessons.
        return ((TextView) row(rv, position).findViewById(R.id.title)).getText().toString();
    }
}
