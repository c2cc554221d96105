/*
 * Checks that choosing a subject in the home tab's popup changes the title, reloads the live
 * lessons, stores the subject id for other screens and keeps the popup for reuse. The logged-in
 * seed user starts on 初级会计实务.
 */
package net.velridex.accounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.velridex.accounting.adapter.HomeLiveAdapter;
import net.velridex.accounting.fragment.HomePageFragment;
import net.velridex.accounting.popup.SwitchAccountPopup;
import net.velridex.accounting.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The subject switch on the home tab (SwitchAccountPopup, event 1000). */
public class SubjectSwitchTest extends AppTest {

    @Test
    public void switchTheSubjectOnTheHomeTab() {
        login(0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor("home tab", () -> main.getSupportFragmentManager().findFragmentByTag("homePageFragment") != null);
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().findFragmentByTag("homePageFragment");
        assertEquals("初级会计实务", home.tvAppContent.getText().toString());
        // Both start-up loads are awaited first, so a late reply cannot overwrite the title after
        // the switch.
        waitForReplies();

        tap(home.getView().findViewById(R.id.layoutCheck));
        PopupWindow popup = latestPopup();
        TextView economic = popup.getContentView().findViewById(R.id.tvEconomic);
        // When the popup opens, tvEconomic is already drawn in orangeF228.
        assertEquals(main.getResources().getColor(R.color.orangeF228), economic.getCurrentTextColor());
        // Picking 经济法基础 closes the popup and unregisters it; the title, the stored id and the live
        // lesson list then change to that subject.
        click(popup, R.id.tvEconomic);
        assertFalse(popup.isShowing());
        assertFalse("a closed popup leaves EventBus", onBus(popup));
        assertEquals("经济法基础", home.tvAppContent.getText().toString());
        waitFor("the subject's lessons", () -> home.rvLive.getAdapter() != null
                && ((HomeLiveAdapter) home.rvLive.getAdapter()).getData().get(0).getName().equals("劳动合同法直播课"));
        assertEquals("6ed76011-5b3b-47f4-9ba9-cc721c165086", SharedPreferencesUtils.getAppDataId());

        // The choice is stored: it outlives the screen's return, and the question bank opens on it.
        controller.pause().resume();
        assertEquals("经济法基础", home.tvAppContent.getText().toString());
        // The question bank receives the stored subject id as its courseId extra.
        tap(home.getView().findViewById(R.id.layoutQuestionBank));
        Intent bank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuestionBankActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("6ed76011-5b3b-47f4-9ba9-cc721c165086", bank.getStringExtra("courseId"));

        // The popup is kept: shown again, it is back on EventBus.
        tap(home.getView().findViewById(R.id.layoutCheck));
        assertTrue(popup.isShowing() && onBus(popup));
        // The popups each tap builds for their constructor's side effect, never shown, are not held by EventBus.
        assertEquals(1, onBus(SwitchAccountPopup.class));
    }
}
