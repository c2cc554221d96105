/*
 * Robolectric tests drive the live-lesson screens against the data in server.db: booking from the
 * home tab's lesson list, the four time-sorted tabs of LiveActivity, playing a lesson or a bought
 * course's videos, refusing a second booking, empty data, and replies that arrive after screens
 * are destroyed. Each test logs in, seeds or edits server.db, builds activities with Robolectric
 * and follows each started Intent through a shadow's getNextStartedActivity. The helpers
 * homeLessons, openLive, tabList and row use waitFor until an asynchronous reply has set an
 * adapter or a view holder exists, so every assertion reads a loaded list.
 */
package net.velridex.accounting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;

import cn.jzvd.Jzvd;

import net.velridex.accounting.adapter.HomeLiveAdapter;
import net.velridex.accounting.adapter.LiveAdapter;
import net.velridex.accounting.adapter.LiveNoStartAdapter;
import net.velridex.accounting.adapter.LiveedAdapter;
import net.velridex.accounting.adapter.LiveingAdapter;
import net.velridex.accounting.fragment.HomePageFragment;
import net.velridex.accounting.vo.LiveVO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveTest extends AppTest {

    /** JiaoZi asks before playing over a mobile network; these tests are on Wi-Fi. */
    @Before
    public void onWifi() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void bookALessonAndSeeItUnderMyBookings() {
        login(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // homeLessons returns only after the home tab's replies are handled, so the rows read
        // below come from the adapter that stays in place.
        RecyclerView lessons = homeLessons(main);
        assertEquals("会计要素直播课", text(row(lessons, 0), R.id.tvName));
        assertEquals("正在直播", text(row(lessons, 0), R.id.tvStateText));
        assertEquals("财务报表精讲", text(row(lessons, 1), R.id.tvName));
        // Row 1 is the lesson that is not yet running; the success toast is the only sign that the
        // booking reply came back, so the wait polls it.
        tap(row(lessons, 1).findViewById(R.id.tvAddLive));
        waitFor("booked", () -> "预约成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The same row shows the booked label at once, without a reload.
        assertEquals("已预约", text(row(lessons, 1), R.id.tvAddLive));
        // Rebinding row 1's holder with position 0's data checks that the booked label is not
        // carried over when a view is reused for a lesson that is not booked.
        BaseViewHolder reused = (BaseViewHolder) lessons.findViewHolderForAdapterPosition(1);
        ((HomeLiveAdapter) lessons.getAdapter()).onBindViewHolder(reused, 0);
        assertEquals("the row reused for another lesson", "立即预约", text(reused.itemView, R.id.tvAddLive));
        // A fresh MainActivity loads from the server again, so this label comes from the stored
        // booking and not from the tap's change in memory.
        RecyclerView again = homeLessons(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("a booked lesson shows booked when the list loads", "已预约", text(row(again, 1), R.id.tvAddLive));

        tap(main.rbMine);
        waitFor("mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("mineFragment") != null);
        // layoutStudy in the mine tab starts MyStudyActivity, which is built from the Intent that
        // main recorded.
        tap(main.getSupportFragmentManager().findFragmentByTag("mineFragment").getView().findViewById(R.id.layoutStudy));
        MyStudyActivity study = Robolectric.buildActivity(MyStudyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The bookings list sits in the pager's first page and has no adapter until its reply
        // arrives.
        RecyclerView bookings = study.findViewById(R.id.viewPager).findViewById(R.id.rvMyAppointment);
        waitFor("my bookings", () -> bookings.getAdapter() != null);
        // Only the lesson booked above is listed, and it shows as not started.
        assertEquals(1, bookings.getAdapter().getItemCount());
        assertEquals("财务报表精讲", text(row(bookings, 0), R.id.tvAppointment));
        assertEquals("未开始", text(row(bookings, 0), R.id.tvText));
    }

    @Test
    public void theFourTabsSortLessonsByTime() {
        login(0);
        // Three bookings are seeded before the screen opens, so the booked tab has data to filter.
        for (String lesson : new String[]{"l-11", "l-12", "l-23"}) server.db.insert("bookings", booking(lesson));
        LiveActivity live = openLive();
        // The titles are read from the TabLayout's tab strip, in order.
        assertEquals("[全部, 已预约, 未开始, 已结束]", tabTitles(live).toString());
        List<String> all = new ArrayList<>();
        List<Integer> states = new ArrayList<>();
        // Tab 0 groups lessons by day; flattening the groups in order checks the sort across days
        // and within each day together.
        for (LiveVO.DBean.ListAllBean day : ((LiveAdapter) tabList(live, 0).getAdapter()).getData()) {
            for (LiveVO.DBean.ListAllBean.ListAllsBeanXXX l : day.getListAlls()) {
                all.add(l.getName());
                states.add(l.getStatus());
            }
        }
        assertEquals("[会计基础回顾, 法律基础回顾, 会计要素直播课, 劳动合同法直播课, 财务报表精讲, 税收法律制度精讲, 考前冲刺串讲, 经济法考前串讲]", all.toString());
        // In this data the entries with status 3 are exactly the ones the booked tab lists below,
        // and those with 2 are exactly the ones the ended tab lists.
        assertEquals("[2, 2, 3, 1, 1, 3, 1, 1]", states.toString());

        List<String> now = new ArrayList<>();
        for (LiveVO.DBean.ListLiveBean day : ((LiveingAdapter) tabList(live, 1).getAdapter()).getData()) {
            for (LiveVO.DBean.ListLiveBean.ListAllsBeanXX l : day.getListAlls()) now.add(l.getName());
        }
        assertEquals("booked and not over", "[会计要素直播课, 税收法律制度精讲]", now.toString());
        // 会计要素直播课 runs twelve hours, so one of its two times is past noon or at midnight.
        JsonObject running = server.db.find("lessons", "ProductID", "l-12");
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm");
        // The expected text uses the stored times in the default time zone with HH, so an
        // afternoon end such as 21:00 reads 21:00; a twelve-hour format would give 09:00 and the
        // check would fail.
        assertEquals(clock.format(new Date(running.get("StartMs").getAsLong())) + " - "
                + clock.format(new Date(running.get("EndMs").getAsLong())), text(row(innerList(tabList(live, 1), 0), 0), R.id.tvLiveTime));

        List<String> coming = new ArrayList<>();
        for (LiveVO.DBean.ListNoStartBean day : ((LiveNoStartAdapter) tabList(live, 2).getAdapter()).getData()) {
            for (LiveVO.DBean.ListNoStartBean.ListAllsBean l : day.getListAlls()) coming.add(l.getName());
        }
        // The upcoming tab holds all four lessons that have not started, booked or not, in tab 0's
        // order.
        assertEquals("[财务报表精讲, 税收法律制度精讲, 考前冲刺串讲, 经济法考前串讲]", coming.toString());

        List<String> past = new ArrayList<>();
        for (LiveVO.DBean.ListBackBean day : ((LiveedAdapter) tabList(live, 3).getAdapter()).getData()) {
            for (LiveVO.DBean.ListBackBean.ListAllsBeanX l : day.getListAlls()) past.add(l.getName());
        }
        // The ended tab lists the two past lessons in the reverse of their order in tab 0.
        assertEquals("[法律基础回顾, 会计基础回顾]", past.toString());
        // innerList reaches the first lesson of the first day group.
        assertEquals("已结束", text(row(innerList(tabList(live, 3), 0), 0), R.id.tvLiveUserSate));
    }

    @Test
    public void aLessonRowPlaysItsVideo() {
        login(0);
        LiveActivity live = openLive();
        // The first lesson in tab 0 is a past one, so its action reads 立即上课.
        View first = row(innerList(tabList(live, 0), 0), 0);
        assertEquals("立即上课", text(first, R.id.tvLiveState));
        tap(first.findViewById(R.id.tvLiveState));
        // The start is read from the application's shadow, which records it here.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertEquals("会计基础回顾", ((TextView) player.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("http://files.example/content-video.mp4", player.jsFineVideo.jzDataSource.getCurrentUrl().toString());
        // STATE_PREPARING shows that setup started playback of the given URL right away.
        assertEquals(Jzvd.STATE_PREPARING, player.jsFineVideo.state);

        // A replay from the ended tab is checked through its Intent extras only, without building
        // the player.
        View replay = row(innerList(tabList(live, 3), 0), 0);
        tap(replay.findViewById(R.id.tvLiveState));
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("法律基础回顾", again.getStringExtra("VideoName"));
        assertEquals("http://files.example/content-video.mp4", again.getStringExtra("VideoUrl"));
    }

    @Test
    public void aBoughtCourseShowsAndPlaysItsVideos() {
        login(0);
        // A paid order for prod-1 gives this user exactly one bought course.
        JsonObject order = new JsonObject();
        order.addProperty("POId", "po-test");
        order.addProperty("CustomerId", USER);
        order.addProperty("ProductId", "prod-1");
        order.addProperty("Paid", true);
        server.db.insert("orders", order);
        MyStudyActivity study = Robolectric.buildActivity(MyStudyActivity.class).setup().get();
        ViewPager pager = study.findViewById(R.id.viewPager);
        // Child 0 of the TabLayout is its tab strip, and child 1 of that strip is the second tab.
        tap(((ViewGroup) study.tbStudy.getChildAt(0)).getChildAt(1));
        waitFor("course tab", () -> pager.getCurrentItem() == 1);
        RecyclerView courses = fragment(study, 1).getView().findViewById(R.id.rvMyAppointment);
        waitFor("my courses", () -> courses.getAdapter() != null);
        assertEquals(1, courses.getAdapter().getItemCount());
        // The name comes from the products table, so the check follows whatever the seeded product
        // is called.
        assertEquals(productName("prod-1"), text(row(courses, 0), R.id.tvAppointment));
        // tvText on a course row starts MyAppointmentActivity for that course.
        tap(row(courses, 0).findViewById(R.id.tvText));

        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyAppointmentActivity videos = Robolectric.buildActivity(MyAppointmentActivity.class, open).setup().get();
        waitFor("course videos", () -> videos.rvMyAppointment.getAdapter() != null);
        assertEquals(3, videos.rvMyAppointment.getAdapter().getItemCount());
        assertEquals("第一讲 课程导学", videos.jsFineVideo.jzDataSource.title);
        assertEquals(Jzvd.STATE_PREPARING, videos.jsFineVideo.state);
        // Opening the video list is expected to store one lectureViews entry.
        assertEquals("每日听课送积分 counts it", 1, server.db.table("lectureViews").size());
        // Tapping the second video row switches the player's title without a new screen.
        tap(row(videos.rvMyAppointment, 1));
        assertEquals("第二讲 核心考点", videos.jsFineVideo.jzDataSource.title);
    }

    @Test
    public void bookingTwiceIsRefused() {
        login(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView lessons = homeLessons(main);
        // Row 2 is booked first; the second tap on the same button must bring the server's
        // refusal.
        tap(row(lessons, 2).findViewById(R.id.tvAddLive));
        waitFor("booked", () -> "预约成功！".equals(ShadowToast.getTextOfLatestToast()));
        tap(row(lessons, 2).findViewById(R.id.tvAddLive));
        waitFor("refused", () -> "您已预约过该课程".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second request leaves a single booking in the table.
        assertEquals(1, server.db.table("bookings").size());
    }

    @Test
    public void noLessonsNoBookingsNoCourses() {
        login(0);
        // With no lessons, the home list and all four tabs must load with zero rows.
        server.db.table("lessons").clear();
        JsonObject unpaid = new JsonObject();
        unpaid.addProperty("POId", "po-unpaid");
        unpaid.addProperty("CustomerId", USER);
        unpaid.addProperty("ProductId", "prod-1");
        unpaid.addProperty("Paid", false);
        // An unpaid order must not count as a bought course.
        server.db.insert("orders", unpaid);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView lessons = homeLessons(main);
        assertEquals(0, lessons.getAdapter().getItemCount());
        LiveActivity live = openLive();
        for (int tab = 0; tab < 4; tab++) assertEquals(0, tabList(live, tab).getAdapter().getItemCount());

        MyStudyActivity study = Robolectric.buildActivity(MyStudyActivity.class).setup().get();
        // Both MyStudyActivity tabs, bookings and courses, must load with an empty adapter.
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView list = fragment(study, tab).getView().findViewById(R.id.rvMyAppointment);
            waitFor("tab " + tab, () -> list.getAdapter() != null);
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void repliesAfterTheScreensClosedAreDropped() {
        login(0);
        synchronized (server.db) {                              // the service answers once the screens are gone
            ActivityController<LiveActivity> live = Robolectric.buildActivity(LiveActivity.class).setup();
            live.get().viewPager.setCurrentItem(3);             // the last two tabs send theirs too
            // Both screens are destroyed while the block still holds server.db, so every reply
            // they asked for comes after destruction.
            live.destroy();
            Robolectric.buildActivity(MyStudyActivity.class).setup().destroy();
        }
        // The test passes if handling those late replies throws nothing.
        waitForReplies();
    }

    private RecyclerView homeLessons(MainActivity main) {
        waitFor("home tab", () -> main.getSupportFragmentManager().findFragmentByTag("homePageFragment") != null);
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().findFragmentByTag("homePageFragment");
        // Waiting for every reply first matters: a non-null check alone could return a list whose
        // adapter the second reply then replaces.
        waitForReplies();                                      // the tab loads its lessons twice, each reply a new adapter
        waitFor("lessons", () -> home.rvLive.getAdapter() != null);
        return home.rvLive;
    }

    /** 直播 from the home tab, with every tab's list loaded. */
    private LiveActivity openLive() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home tab", () -> main.getSupportFragmentManager().findFragmentByTag("homePageFragment") != null);
        // tvLiveMore starts LiveActivity; building it from that Intent keeps any extras the home
        // tab sets.
        tap(main.getSupportFragmentManager().findFragmentByTag("homePageFragment").getView().findViewById(R.id.tvLiveMore));
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Each call makes its page current and waits for its adapter; the results are dropped,
        // since tabList is called again when a list is needed.
        for (int tab = 0; tab < 4; tab++) tabList(live, tab);
        return live;
    }

    private static List<String> tabTitles(LiveActivity live) {
        List<String> titles = new ArrayList<>();
        ViewGroup tabs = (ViewGroup) live.tbLiveBroadcast.getChildAt(0);
        // Every tab view in the strip is cast to TextView, so this needs plain text tabs.
        for (int i = 0; i < tabs.getChildCount(); i++) titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        return titles;
    }

    private static Fragment fragment(FragmentActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The page is made current first so the pager creates its fragment and view.
        pager.setCurrentItem(tab);
        waitFor("page " + tab, () -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView() != null);
        // getItem(tab) is called again for the result, so this needs it to return the same
        // fragment on each call.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /** A tab's list, loaded: the pager builds a page anew when it comes back in range, and the new list has no adapter until its reply. */
    private static RecyclerView tabList(LiveActivity live, int tab) {
        View page = fragment(live, tab).getView();
        // The list id is indexed by tab position, so only tabs 0 to 3 are valid; a larger index
        // throws.
        int[] ids = {R.id.rvAllLive, R.id.rvLive, R.id.rvliveYU, R.id.rvLiveBack};
        RecyclerView list = page.findViewById(ids[tab]);
        waitFor("tab " + tab, () -> list.getAdapter() != null);
        return list;
    }

    private static RecyclerView innerList(RecyclerView days, int day) {
        // Each day row in every tab holds its lessons in a nested list with the id rvAllLive.
        return row(days, day).findViewById(R.id.rvAllLive);
    }

    private JsonObject booking(String lesson) {
        JsonObject b = new JsonObject();
        // The id is built from the lesson, for example b-l-11, so each seeded lesson gets its own
        // booking id.
        b.addProperty("SignUpId", "b-" + lesson);
        b.addProperty("ProductID", lesson);
        b.addProperty("CustomerId", USER);
        return b;
    }

    private String productName(String product) {
        return server.db.find("products", "ProductId", product).get("ProductName").getAsString();
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling first makes the layout manager create the holder; waitFor then blocks until it
        // is bound.
        rv.scrollToPosition(position);
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
