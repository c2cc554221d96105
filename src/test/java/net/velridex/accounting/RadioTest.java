/*
 * Tests the radio tab: the clip list, the album list, the change-set button, the play bar inside
 * the fragment, and PlayActivity. All of these share the process-wide AudioPlayer singleton.
 * freshPlayer clears that singleton before each test and registers durations for the two clip
 * URLs, so playback can be prepared under the shadow media player. openRadio opens the tab and
 * waits for both lists, row scrolls to a position and waits for its holder, and bar and barText
 * read views inside flPlayBar. Playback is checked through AudioPlayer.get() and the content
 * descriptions of the play/pause controls.
 */
package net.velridex.accounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import net.velridex.accounting.adapter.RadioListAdapter;
import net.velridex.accounting.fragment.RadioStationFragment;
import net.velridex.accounting.play.PlayActivity;
import net.velridex.accounting.play.service.AudioPlayer;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.RadiosVO;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RadioTest extends AppTest {

    /**
     * Clip URLs must match the paths the clips play exactly, or addMediaInfo will not apply to
     * them.
     */
    private static final String CLIP_1 = "http://files.example/content-clip-1.wav";
    private static final String CLIP_2 = "http://files.example/content-clip-2.wav";

    /** The player is a process-wide singleton; each test starts with none, and the clips' audio is known to the shadow player. */
    @Before
    public void freshPlayer() throws Exception {
        // Nulling the static instance through reflection makes the next AudioPlayer.get() build a
        // new player, so no playback state or listeners carry over from an earlier test.
        Field instance = AudioPlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // MediaInfo(1000, 0) gives a 1000 ms duration with no preparation delay, so playback
        // starts as soon as it is prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP_1), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP_2), new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @Test
    public void playAClipOpenAnAlbumAndThePlayer() {
        login(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioStationFragment radio = openRadio(main);
        // The first set holds these three clips in this order.
        assertEquals("[资产的定义, 负债的确认, 所有者权益]", names(radio).toString());
        // Tapping a clip adds it to the playlist and starts it.
        tap(row(radio.rvRadioList, 0));
        assertEquals("已添加到播放列表", ShadowToast.getTextOfLatestToast());
        waitFor("playing", () -> AudioPlayer.get().isPlaying());
        assertEquals("资产的定义", barText(radio, R.id.tv_play_bar_title));
        assertEquals("暂停", bar(radio, R.id.iv_play_bar_play).getContentDescription());
        // The bar's max is the playing clip's duration in ms; 2000 is CLIP_2's, so the first row
        // plays CLIP_2.
        assertEquals(2000, ((ProgressBar) bar(radio, R.id.pb_play_bar)).getMax());

        tap(row(radio.rvRadioAlbumList, 0).findViewById(R.id.ivRadioAlbum));
        // The album screen is built by hand from the intent the tap started.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SpecialDetailsActivity details = Robolectric.buildActivity(SpecialDetailsActivity.class, album).setup().get();
        waitFor("album", () -> "会计要素精讲".equals(details.tvTeacherName.getText().toString())
                && details.rvSpecialDetails.getAdapter() != null);
        assertEquals(3, details.rvSpecialDetails.getAdapter().getItemCount());
        // Album row 1 is the same clip as the list's second row, and it replaces the one already
        // playing.
        tap(row(details.rvSpecialDetails, 1));
        waitFor("album clip playing", () -> AudioPlayer.get().isPlaying()
                && "负债的确认".equals(barText(radio, R.id.tv_play_bar_title)));

        tap(radio.imgPaly);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), player.getComponent().getClassName());
        PlayActivity screen = Robolectric.buildActivity(PlayActivity.class, player).setup().get();
        assertEquals("负债的确认", ((TextView) screen.findViewById(R.id.tvPlayTitle)).getText().toString());
        // The clip is CLIP_1, and its 1000 ms total shows as 00:01.
        assertEquals("00:01", ((TextView) screen.findViewById(R.id.tvTotalTime)).getText().toString());
    }

    @Test
    public void changeLoadsTheNextSetAndComesRound() {
        login(0);
        RadioStationFragment radio = openRadio(Robolectric.buildActivity(MainActivity.class).setup().get());
        List<String> first = names(radio);
        List<List<String>> seen = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Change installs a new adapter, so a reference different from before signals that the
            // next set has arrived.
            RadioListAdapter before = (RadioListAdapter) radio.rvRadioList.getAdapter();
            tap(radio.getView().findViewById(R.id.layoutChange));
            waitFor("next set", () -> radio.rvRadioList.getAdapter() != before);
            seen.add(names(radio));
        }
        // After three changes the sets differ step by step, and the third equals the first, so the
        // list comes round every three changes.
        assertEquals("原始凭证", seen.get(0).get(0));
        assertNotEquals(first, seen.get(0));
        assertNotEquals(seen.get(0), seen.get(1));
        assertEquals(first, seen.get(2));
    }

    @Test
    public void playPauseTellsTheBarAndThePlayerScreen() {
        login(0);
        RadioStationFragment radio = openRadio(Robolectric.buildActivity(MainActivity.class).setup().get());
        tap(row(radio.rvRadioList, 1));
        waitFor("playing", () -> AudioPlayer.get().isPlaying());
        // Built without an intent, the screen attaches to the clip the shared player is already
        // playing.
        PlayActivity screen = Robolectric.buildActivity(PlayActivity.class).setup().get();
        View pause = screen.findViewById(R.id.ivPlayPause);
        assertEquals("暂停", pause.getContentDescription());

        // Pausing on the screen updates the bar, and playing from the bar updates the screen, so
        // both follow the one player.
        tap(pause);
        assertFalse(AudioPlayer.get().isPlaying());
        assertEquals("播放", pause.getContentDescription());
        assertEquals("播放", bar(radio, R.id.iv_play_bar_play).getContentDescription());

        tap(bar(radio, R.id.iv_play_bar_play));
        assertTrue(AudioPlayer.get().isPlaying());
        assertEquals("暂停", pause.getContentDescription());
        assertEquals("暂停", bar(radio, R.id.iv_play_bar_play).getContentDescription());
    }

    @Test
    public void aSecondClipReplacesTheFirst() {
        login(0);
        RadioStationFragment radio = openRadio(Robolectric.buildActivity(MainActivity.class).setup().get());
        tap(row(radio.rvRadioList, 0));
        waitFor("first playing", () -> AudioPlayer.get().isPlaying());
        tap(row(radio.rvRadioList, 1));
        waitFor("second playing", () -> AudioPlayer.get().isPlaying());
        // The second row plays CLIP_1, so the path and the 1000 ms max both show that the second
        // clip replaced the first.
        assertEquals(CLIP_1, AudioPlayer.get().getPlayMusic().getPath());
        assertEquals("负债的确认", barText(radio, R.id.tv_play_bar_title));
        assertEquals(1000, ((ProgressBar) bar(radio, R.id.pb_play_bar)).getMax());
    }

    @Test
    public void loggedOutAlbumsStayClosed() {
        // An app data id is set without any login call, so the session is logged out.
        SharedPreferencesUtils.setAppDataId("4facd4bb-2c74-4576-b6fa-261216acb162");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioStationFragment radio = openRadio(main);
        tap(row(radio.rvRadioAlbumList, 0).findViewById(R.id.ivRadioAlbum));
        assertEquals("未登录无法查看专题详情", ShadowToast.getTextOfLatestToast());
        // Every started intent is drained, and the test fails if any of them targets
        // SpecialDetailsActivity; String.valueOf also accepts a null component.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next.getComponent()).contains(SpecialDetailsActivity.class.getName()));
        }
    }

    @Test
    public void aNewViewReplacesThePlayBarAndTheScreenLeavesBusAndPlayer() throws Exception {
        login(0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RadioStationFragment radio = openRadio(controller.get());
        FragmentManager fm = controller.get().getSupportFragmentManager();
        // Detaching and attaching rebuilds the fragment's view; one registered listener afterwards
        // shows the new view replaced the old one rather than adding to it.
        fm.beginTransaction().detach(radio).commitNow();
        fm.beginTransaction().attach(radio).commitNow();
        Field listeners = AudioPlayer.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertEquals(1, ((List<?>) listeners.get(AudioPlayer.get())).size());
        // Destroying the activity must unregister the fragment from EventBus and empty the
        // player's listener list.
        controller.destroy();
        waitForReplies();
        assertFalse(EventBus.getDefault().isRegistered(radio));
        assertTrue(((List<?>) listeners.get(AudioPlayer.get())).isEmpty());
    }

    private static RadioStationFragment openRadio(MainActivity main) {
        tap(main.findViewById(R.id.rbLiveVideo));
        waitFor("radio tab", () -> main.getSupportFragmentManager().findFragmentByTag("radioStationFragment") != null);
        RadioStationFragment radio = (RadioStationFragment) main.getSupportFragmentManager().findFragmentByTag("radioStationFragment");
        waitFor("clips and albums", () -> radio.rvRadioList.getAdapter() != null && radio.rvRadioAlbumList.getAdapter() != null);
        return radio;
    }

    private static List<String> names(RadioStationFragment radio) {
        List<String> names = new ArrayList<>();
        for (RadiosVO.DBean.ListBean clip : ((RadioListAdapter) radio.rvRadioList.getAdapter()).getData()) {
            names.add(clip.getRadioAudioName());
        }
        return names;
    }

    private static View bar(RadioStationFragment radio, int id) {
        return radio.flPlayBar.findViewById(id);
    }

    private static String barText(RadioStationFragment radio, int id) {
        return ((TextView) bar(radio, id)).getText().toString();
    }

    private static View row(RecyclerView rv, int position) {
        // The holder exists only after the list lays the row out, so the method scrolls first and
        // then waits.
        rv.scrollToPosition(position);
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
