/*
 * Checks the first start and the app's shell: the agreement popup that SelectSubjectActivity
 * shows, accepting or refusing it, its privacy link, choosing a subject, switching and restoring
 * the two main tabs, the update prompt and leaving with the back key. Popups are found through
 * latestPopup and their buttons pressed with click. Each test starts from the empty store AppTest
 * leaves, so the agreement appears every time.
 */
package net.velridex.accounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import net.velridex.accounting.fragment.HomePageFragment;
import net.velridex.accounting.fragment.MineFragment;
import net.velridex.accounting.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class StartTest extends AppTest {

    /**
     * Accepting stores the choice, closes the popup and takes the popup's owner off EventBus.
     */
    @Test
    public void firstStartAgreementSubjectAndTabs() {
        SelectSubjectActivity select = Robolectric.buildActivity(SelectSubjectActivity.class).setup().get();
        waitFor("agreement", () -> latestPopup() != null && latestPopup().isShowing());
        click(latestPopup(), R.id.tvOk);
        assertTrue(SharedPreferencesUtils.getAgreement());
        assertFalse(latestPopup().isShowing());
        assertFalse("a closed agreement leaves EventBus", onBus(latestPopup()));

        // layout2 selects 经济法基础, storing its id and starting MainActivity; that same intent then
        // builds the tabs screen.
        tap(select.findViewById(R.id.layout2));
        assertEquals("6ed76011-5b3b-47f4-9ba9-cc721c165086", SharedPreferencesUtils.getAppDataId());
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = tabs.get();
        waitFor("home tab", () -> main.getSupportFragmentManager().findFragmentByTag("homePageFragment") != null);
        assertEquals("首页", main.rbHomePage.getText().toString());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("homePageFragment");
        // Switching tabs hides the home fragment instead of removing it, so going back shows the
        // same instance; the selected tab's text turns orangeF228.
        tap(main.rbMine);
        waitFor("mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("mineFragment") != null);
        assertTrue(home.isHidden());
        assertEquals(main.getResources().getColor(R.color.orangeF228), main.rbMine.getCurrentTextColor());
        tap(main.rbHomePage);
        waitFor("home again", () -> !home.isHidden());
        assertSame(home, main.getSupportFragmentManager().findFragmentByTag("homePageFragment"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mineFragment").isHidden());

        // Recreating with Mine selected must restore the saved fragments without adding new ones:
        // one home, one visible Mine, two in all.
        tap(main.rbMine);
        List<Fragment> restored = tabs.recreate().get().getSupportFragmentManager().getFragments();
        assertEquals(1, restored.stream().filter(f -> f instanceof HomePageFragment).count());
        assertEquals(1, restored.stream().filter(f -> f instanceof MineFragment && !f.isHidden()).count());
        assertEquals(2, restored.stream().filter(f -> f instanceof HomePageFragment || f instanceof MineFragment).count());
    }

    @Test
    public void refusingTheAgreementDoesNotGoOn() {
        // Refusing leaves the agreement unset and finishes the screen; the popup must leave
        // EventBus along with it.
        SelectSubjectActivity select = Robolectric.buildActivity(SelectSubjectActivity.class).setup().get();
        waitFor("agreement", () -> latestPopup() != null && latestPopup().isShowing());
        click(latestPopup(), R.id.tvNo);
        assertFalse(SharedPreferencesUtils.getAgreement());
        assertTrue(select.isFinishing());
        assertFalse("the agreement leaves EventBus with its screen", onBus(latestPopup()));
    }

    @Test
    public void privacyLinkOpensThePdfWithItsTitle() {
        SelectSubjectActivity select = Robolectric.buildActivity(SelectSubjectActivity.class).setup().get();
        waitFor("agreement", () -> latestPopup() != null && latestPopup().isShowing());
        // tv2 in the agreement opens LoadPdfActivity titled 隐私政策; its adapter is set only once the
        // PDF has been downloaded from the stub.
        click(latestPopup(), R.id.tv2);
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoadPdfActivity page = Robolectric.buildActivity(LoadPdfActivity.class, pdf).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        waitFor("pdf downloaded", () -> page.adapter != null);
    }

    @Test
    public void updatePromptOnlyForAHigherVersion() {
        SharedPreferencesUtils.saveIsAgreement(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home tab", () -> main.getSupportFragmentManager().findFragmentByTag("homePageFragment") != null);
        // Fifty idle passes let the version request finish; the stub reports the same version as
        // the app, so no popup appears.
        for (int i = 0; i < 50; i++) waitFor("idle", () -> true);
        assertNull("no prompt for the same version", latestPopup());

        // A version row with the higher VersionNumber 200002 is added and GetVersion is called
        // directly; the prompt is recognised by its tvCancel button.
        JsonObject newer = new JsonObject();
        newer.addProperty("VersionNumber", "200002");
        newer.addProperty("VersionName", "2.0.2");
        server.db.insert("versions", newer);
        main.GetVersion();
        waitFor("update prompt", () -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.tvCancel) != null);
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only key-up events are sent: the first back press keeps the screen open, the second
        // finishes it.
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        main.onKeyUp(KeyEvent.KEYCODE_BACK, up);
        assertFalse(main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, up);
        assertTrue(main.isFinishing());
    }
}
