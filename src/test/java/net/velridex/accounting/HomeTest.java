/*
 * Robolectric tests drive the home tab of MainActivity and the screens it opens, checking both
 * on-screen text and the rows the fake server stores. Robolectric does not launch activities on
 * its own, so each test pops the recorded start intent with nextStarted() and builds the next
 * activity from it by hand. openHome() empties that queue first, so every later pop belongs to the
 * tap just made. Tests that need a signed-in user call login before opening any screen.
 */
package net.velridex.accounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.velridex.accounting.fragment.HomePageFragment;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class HomeTest extends AppTest {

    /**
     * Waits until the fragment tagged "homePageFragment" exists, then empties the started-activity
     * queue. Without that, the first nextStarted() in a test would return the start MainActivity
     * makes itself rather than the one caused by a tap.
     */
    private HomePageFragment openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home tab", () -> main.getSupportFragmentManager().findFragmentByTag("homePageFragment") != null);
        // Each call removes one intent; the loop ends when the queue returns null.
        while (nextStarted() != null) {
            // the permission request MainActivity makes at start
        }
        return (HomePageFragment) main.getSupportFragmentManager().findFragmentByTag("homePageFragment");
    }

    /**
     * Pops the oldest intent started through the application, or null when none is queued, so each
     * call consumes what it returns.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * getChildAt counts attached child views, not adapter positions, so row is only valid for rows
     * currently laid out on screen.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsServerContentAndAnArticleTakesAComment() {
        login(0);
        HomePageFragment home = openHome();
        waitFor("banner", () -> home.mzBannerView.findViewById(R.id.ivBanner) != null);
        // The fake server is expected to return exactly 2 courses and 4 news items here; the other
        // screens below depend on these counts.
        waitFor("courses", () -> home.rvCourse.getChildCount() == 2);
        waitFor("news", () -> home.rvInformation.getChildCount() == 4);
        assertEquals("初级会计实务·精讲班", text(home.rvCourse, 0, R.id.tvCourseName));
        assertEquals("￥980元", text(home.rvCourse, 0, R.id.tvPrice));
        assertEquals("初级会计职称考试报名时间公布", text(home.rvInformation, 0, R.id.tvInformation));

        tap(home.mzBannerView.findViewById(R.id.ivBanner));
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class, nextStarted()).setup().get();
        assertEquals("在线客服", ((TextView) service.findViewById(R.id.tvTitle)).getText().toString());
        // Tapping the row body and tapping its buy button lead to different screens: details with
        // a ProductId, then the order confirmation.
        tap(home.rvCourse.getChildAt(0));
        Intent details = nextStarted();
        assertEquals(ShopMallDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("prod-1", details.getStringExtra("ProductId"));
        tap(home.rvCourse.getChildAt(0).findViewById(R.id.tvBuy));
        // peek does not remove the intent, so the nextStarted() below still receives it.
        waitFor("order", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent confirm = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("初级会计实务·精讲班", confirm.getStringExtra("OrderName"));

        tap(home.rvInformation.getChildAt(0).findViewById(R.id.layoutInformation));
        HomeTopDetailsActivity article = Robolectric.buildActivity(HomeTopDetailsActivity.class, nextStarted()).setup().get();
        waitFor("article", () -> article.tvTitlesx.getText().toString().equals("初级会计职称考试报名时间公布"));
        waitForReplies();                                     // its comments too, before the reload a comment brings
        tap(article.tvComment);
        EditText box = latestPopup().getContentView().findViewById(R.id.edtContext);
        // Padded on both sides; the list row and the stored row must both hold the trimmed text.
        box.setText("  报名别忘了带照片  ");
        click(latestPopup(), R.id.tvCommit);
        waitFor("comment shown", () -> article.rvPostComment.getChildCount() == 1);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        assertEquals("报名别忘了带照片", text(article.rvPostComment, 0, R.id.tvCommentContent));
        // Exactly one stored comment with that text, attached to the article opened from news row
        // 0.
        List<JsonObject> stored = server.db.where("comments", c -> "报名别忘了带照片".equals(c.get("CommentConte").getAsString()));
        assertEquals(1, stored.size());
        assertEquals("w-news-1", stored.get(0).get("WritingsID").getAsString());

        tap(home.getView().findViewById(R.id.tvInfoMore));
        InformationListActivity news = Robolectric.buildActivity(InformationListActivity.class, nextStarted()).setup().get();
        // The full list shows 5 items where the home tab shows 4, and row 4 is the one only this
        // list has.
        waitFor("news list", () -> news.rvInformation.getChildCount() == 5);
        assertEquals("增值税税率调整要点解读", text(news.rvInformation, 4, R.id.tvInfo));
        tap(news.rvInformation.getChildAt(4).findViewById(R.id.layoutInfo));
        // Read from the news activity's own shadow rather than the application queue.
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(HomeTopDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("w-news-5", open.getStringExtra("WritingsID"));
        assertFalse(heldAfterClosing(HomeTopDetailsActivity.class, open));
    }

    @Test
    public void loggedOutTheGatedShortcutsLeadToLogin() {
        HomePageFragment home = openHome();
        // With no login each of these six controls must send the user to LoginOtherActivity, and
        // each start is popped before the next tap.
        for (int id : new int[]{R.id.tvLiveMore, R.id.layoutLive, R.id.layoutFine, R.id.layoutQuestionBank,
                R.id.ivMessage, R.id.ivMY}) {
            tap(home.getView().findViewById(id));
            assertEquals(LoginOtherActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        // The mock-exam and shop entries stay open without a login.
        tap(home.getView().findViewById(R.id.ivMk));
        Intent dryRun = nextStarted();
        DryRunActivity contest = Robolectric.buildActivity(DryRunActivity.class, dryRun).setup().get();
        assertEquals("模考大赛", contest.tvTitle.getText().toString());
        tap(home.getView().findViewById(R.id.layoutShop));
        assertEquals(ShopMallActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Built straight from an intent, so commenting while signed out is checked without going
        // through the home tab.
        HomeTopDetailsActivity article = Robolectric.buildActivity(HomeTopDetailsActivity.class,
                new Intent().putExtra("WritingsID", "w-news-1")).setup().get();
        tap(article.tvComment);
        assertEquals(LoginOtherActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        login(0);
        HomeTopDetailsActivity article = Robolectric.buildActivity(HomeTopDetailsActivity.class,
                new Intent().putExtra("WritingsID", "w-top-1")).setup().get();
        // This article is expected to show one existing comment before any input.
        waitFor("its comment", () -> article.rvPostComment.getChildCount() == 1);
        tap(article.tvComment);
        ((EditText) latestPopup().getContentView().findViewById(R.id.edtContext)).setText("   ");
        click(latestPopup(), R.id.tvCommit);
        assertEquals("未添加评论", ShadowToast.getTextOfLatestToast());
        assertFalse(latestPopup().isShowing());
        assertFalse("a closed comment popup leaves EventBus", onBus(latestPopup()));
        // The comments table is expected to still hold 3 rows, so the blank comment was never
        // sent.
        assertEquals(3, server.db.table("comments").size());
    }

    @Test
    public void aNewViewRegistersAgainAndRepliesAfterTheScreenAreDropped() {
        login(0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        waitFor("home tab", () -> fm.findFragmentByTag("homePageFragment") != null);
        HomePageFragment home = (HomePageFragment) fm.findFragmentByTag("homePageFragment");
        waitForReplies();
        // Detaching and reattaching makes the fragment build a new view; after the activity is
        // destroyed and pending replies are handled, the fragment must no longer be registered on
        // the default EventBus.
        fm.beginTransaction().detach(home).commitNow();
        fm.beginTransaction().attach(home).commitNow();
        controller.destroy();
        waitForReplies();
        assertFalse(EventBus.getDefault().isRegistered(home));
    }

    @Test
    public void dataPopupCopiesThePublicAccount() {
        HomePageFragment home = openHome();
        tap(home.getView().findViewById(R.id.ivData));
        click(latestPopup(), R.id.tvFollow);
        assertEquals("已复制公众号", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the primary clip, and the popup closes after
        // copying.
        assertEquals("会计职称考试中心", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(latestPopup().isShowing());
    }
}
