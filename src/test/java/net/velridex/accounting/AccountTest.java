/*
 * Drives the account screens end to end under Robolectric against a stub service whose stored
 * records the tests read through server.db. Taps and typed text go into real activities and
 * fragments, and each test then checks toasts, view state, started intents and what the service
 * stored. Screens are reached as a user reaches them, starting from the Mine tab of MainActivity,
 * through the helpers at the bottom. next() takes the intent the last tap started and builds that
 * activity. Replies are awaited with waitFor, and main-looper time is advanced explicitly to step
 * the code countdowns.
 */
package net.velridex.accounting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import net.velridex.accounting.fragment.CodeFragment;
import net.velridex.accounting.fragment.MineFragment;
import net.velridex.accounting.fragment.PassWordFragment;
import net.velridex.accounting.popup.UpdateAgePopup;
import net.velridex.accounting.popup.UpdateNickNamePopup;
import net.velridex.accounting.utils.LoginLineLayout;
import net.velridex.accounting.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/** The account job: register, log in (password, SMS code), reset the password, LoginActivity, profile, log out. */
public class AccountTest extends AppTest {

    /**
     * Phone of the account the stub service already holds: it logs in with 123456, its id is USER,
     * and an attempt to register it is refused with 该手机号已注册.
     */
    private static final String DEMO_TEL = "13900000000";

    @Test
    public void registerFromTheMineTab() {
        LoginOtherActivity login = openLogin(mineTab());
        tap(login.findViewById(R.id.tvGoZhuCe));
        // Built from the intent the tap started, so RegisterActivity gets whatever extras the
        // login screen put in.
        RegisterActivity register = next(RegisterActivity.class);

        type(register.layoutPhone, "13911112222");
        tap(register.tvCode);
        // The button is disabled only after the service accepts a send; the refusal tests show it
        // stays enabled otherwise. So this wait also means a code now exists for smsCode to read.
        waitFor("code sent", () -> !register.tvCode.isEnabled());
        assertEquals("获取验证码成功！", ShadowToast.getTextOfLatestToast());
        // One second of looper time moves the countdown from 120 to 119.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("剩余119秒", register.tvCode.getText().toString());

        type(register.layoutCode, smsCode("13911112222"));
        type(register.layoutPwd, "abc123");
        type(register.layoutPwds, "abc123");
        tap(register.btn_login_live);
        // Success finishes the screen, so isFinishing is the completion signal; the user row then
        // holds the password exactly as typed.
        waitFor("registered", register::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.db.find("users", "Tel", "13911112222");
        assertEquals("abc123", user.get("Pwd").getAsString());

        // The countdown runs for 120 s after the send; then the code can be asked for again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(117));
        // 1 + 117 = 118 s since the send, still inside the 120 s window.
        assertFalse(register.tvCode.isEnabled());
        // 118 + 10 = 128 s, past the end, so the label is restored and the button is enabled
        // again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("获取验证码", register.tvCode.getText().toString());
        assertTrue(register.tvCode.isEnabled());
    }

    @Test
    public void passwordLoginShowsTheUserOnTheMineTab() {
        MineFragment mine = mineTab();
        LoginOtherActivity login = openLogin(mine);
        PassWordFragment page = fragment(login, PassWordFragment.class);
        type(page.layoutPhone, DEMO_TEL);
        type(page.layoutPwd, "123456");
        tap(page.btnPwdLogin);
        waitFor("logged in", login::isFinishing);

        // The stored login flags are checked directly. The header text below comes from a later
        // reply, hence the wait.
        assertTrue(SharedPreferencesUtils.getIsLogin());
        assertEquals(USER, SharedPreferencesUtils.getUserId());
        assertEquals(View.VISIBLE, mine.layoutUser.getVisibility());
        assertEquals(View.GONE, mine.layoutNoLogin.getVisibility());
        waitFor("Mine header", () -> "积分：0".equals(mine.tvIntegral.getText().toString()));
        // The seeded account has 0 points and shows the name 学员.
        assertEquals("学员", mine.tvUserName.getText().toString());
    }

    @Test
    public void smsCodeLogin() {
        MineFragment mine = mineTab();
        LoginOtherActivity login = openLogin(mine);
        // The tab views are children of the bar's first child, so index 1 is the second tab;
        // tapping it moves the pager to page 1, the code page.
        ViewGroup tabs = (ViewGroup) login.tbLogin.getChildAt(0);
        tap(tabs.getChildAt(1));
        assertEquals(1, login.vpLogin.getCurrentItem());
        CodeFragment page = fragment(login, CodeFragment.class);

        type(page.layoutPhone, DEMO_TEL);
        tap(page.tvCode);
        waitFor("code sent", () -> !page.tvCode.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The code page counts down from 60, not 120, so after one second it reads 59.
        assertEquals("剩余59秒", page.tvCode.getText().toString());
        type(page.layoutCode, smsCode(DEMO_TEL));
        tap(page.button);
        waitFor("logged in", login::isFinishing);

        assertEquals(USER, SharedPreferencesUtils.getUserId());
        // A code login also stores the phone number.
        assertEquals(DEMO_TEL, SharedPreferencesUtils.getUserTel());
        waitFor("Mine header", () -> "积分：0".equals(mine.tvIntegral.getText().toString()));
        assertEquals(View.VISIBLE, mine.layoutUser.getVisibility());
    }

    @Test
    public void resetThePasswordThenLogInWithIt() {
        LoginOtherActivity login = openLogin(mineTab());
        PassWordFragment page = fragment(login, PassWordFragment.class);
        // The forgot-password link sits in the password page's own view, not in the activity's.
        tap(page.getView().findViewById(R.id.tvGoPwd));
        PwdActivity pwd = next(PwdActivity.class);
        // Opened from the login page, the screen's button reads 确定.
        assertEquals("确定", pwd.btn_login_live.getText().toString());

        type(pwd.layoutPhone, DEMO_TEL);
        tap(pwd.tvCode);
        waitFor("code sent", () -> !pwd.tvCode.isEnabled());
        type(pwd.layoutCode, smsCode(DEMO_TEL));
        type(pwd.layoutPwd, "654321");
        type(pwd.layoutPwds, "654321");
        tap(pwd.btn_login_live);
        waitFor("reset", pwd::isFinishing);
        assertEquals("密码重置成功！", ShadowToast.getTextOfLatestToast());

        // The login screen is still open, and the new password logs in, which shows the reset
        // changed the stored password.
        type(page.layoutPhone, DEMO_TEL);
        type(page.layoutPwd, "654321");
        tap(page.btnPwdLogin);
        waitFor("logged in", login::isFinishing);
        assertEquals(USER, SharedPreferencesUtils.getUserId());
    }

    @Test
    public void goToLoginLinksOpenLoginActivityAndItsOtherLogin() {
        LoginOtherActivity login = openLogin(mineTab());
        tap(login.findViewById(R.id.tvGoZhuCe));
        RegisterActivity register = next(RegisterActivity.class);
        tap(register.findViewById(R.id.tvGoLogin));
        LoginActivity entry = next(LoginActivity.class);
        tap(entry.findViewById(R.id.tvOtherLogin));
        // nextIntent is used instead of next because only the target and flags are checked; the
        // screen itself is never built.
        Intent other = nextIntent();
        assertEquals(LoginOtherActivity.class.getName(), other.getComponent().getClassName());
        int back = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking with back requires both flags to be set and ignores any others.
        assertEquals("the open login comes back to the front", back, other.getFlags() & back);
        assertTrue(entry.isFinishing());

        // Built with no intent, PwdActivity still links to LoginActivity.
        PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class).setup().get();
        tap(pwd.findViewById(R.id.tvGoLogin));
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void registrationRefusals() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Row count taken before any refusal and compared at the end: no refusal may add a user.
        int users = server.db.table("users").size();

        // No phone: nothing is asked of the service.
        tap(register.tvCode);
        tap(register.btn_login_live);
        assertEquals("手机号为空！", ShadowToast.getTextOfLatestToast());
        // Only spaces: the screen sends it trimmed and the service refuses it.
        type(register.layoutPhone, "   ");
        tap(register.tvCode);
        // The text matches the earlier toast, so the count check keeps the wait from passing on
        // that old toast alone.
        waitFor("refusal", () -> "手机号为空！".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 2);
        // A registered phone gets no code.
        type(register.layoutPhone, DEMO_TEL);
        tap(register.tvCode);
        waitFor("refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the button enabled and stores no code for the phone.
        assertTrue(register.tvCode.isEnabled());
        assertNull(server.db.find("codes", "Tel", DEMO_TEL));

        // A fresh screen, so the first screen's typed phone and button state don't carry over.
        RegisterActivity other = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(other.layoutPhone, "13911113333");
        tap(other.tvCode);
        waitFor("code sent", () -> !other.tvCode.isEnabled());
        // Picks whichever of two fixed codes differs from the real one, so the typed code is
        // always wrong. For example, a stored 111111 gives 222222.
        String wrong = smsCode("13911113333").equals("111111") ? "222222" : "111111";
        type(other.layoutCode, wrong);
        type(other.layoutPwd, "abc123");
        type(other.layoutPwds, "abc123");
        tap(other.btn_login_live);
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused registration keeps the screen open.
        assertFalse(other.isFinishing());

        RegisterActivity third = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(third.layoutPhone, "13911113333");
        // Reuses the code sent from the previous screen; this screen never taps the code button.
        type(third.layoutCode, smsCode("13911113333"));
        type(third.layoutPwd, "abc123");
        type(third.layoutPwds, "abc124");
        tap(third.btn_login_live);
        // No wait before the assertion: the mismatch is caught on the screen before any request is
        // made.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(third.isFinishing());
        assertEquals(users, server.db.table("users").size());
    }

    @Test
    public void loginRefusals() {
        LoginOtherActivity login = openLogin(mineTab());
        PassWordFragment page = fragment(login, PassWordFragment.class);
        type(page.layoutPhone, DEMO_TEL);
        type(page.layoutPwd, "000000");
        tap(page.btnPwdLogin);
        waitFor("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the phone changes and the wrong password stays typed, yet the reply names the
        // unknown phone.
        type(page.layoutPhone, "13911114444");
        tap(page.btnPwdLogin);
        waitFor("refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        CodeFragment code = fragment(login, CodeFragment.class);
        type(code.layoutPhone, "13911114444");
        tap(code.tvCode);
        // The toasts so far are 密码错误 and 该手机号未注册, so a count of 3 marks the code page's own
        // refusal arriving.
        waitFor("no code", () -> ShadowToast.shownToastCount() == 3);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // With no code sent, the countdown never starts and the button stays enabled.
        assertTrue(code.tvCode.isEnabled());
        type(code.layoutPhone, DEMO_TEL);
        type(code.layoutCode, "000000");
        tap(code.button);
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // After all four refusals the screen is still open and nobody is logged in.
        assertFalse(login.isFinishing());
        assertFalse(SharedPreferencesUtils.getIsLogin());
    }

    @Test
    public void profileEditAndAvatarUpload() throws Exception {
        login(0);
        MineFragment mine = mineTab();
        UserInformationActivity info = openProfile(mine);
        // An unset field shows 未填写.
        assertEquals("未填写", info.tvNickname.getText().toString());

        tap(info.tvNickname);
        PopupWindow name = latestPopup();
        ((EditText) name.getContentView().findViewById(R.id.edtUserName)).setText("小会计");
        click(name, R.id.tvOk);
        // The label updates at once, before the service confirms. The two waits then check the
        // stored field and the Mine tab's reload.
        assertEquals("小会计", info.tvNickname.getText().toString());
        waitFor("nickname saved", () -> "小会计".equals(field("NickName")));
        waitFor("Mine tab reloaded", () -> "小会计".equals(mine.tvUserName.getText().toString()));

        tap(info.tvAge);
        PopupWindow age = latestPopup();
        ((EditText) age.getContentView().findViewById(R.id.edtUserAge)).setText("26");
        click(age, R.id.tvOk);
        waitFor("age saved", () -> "26".equals(field("Age")));
        // Both popups are kept: closed, they leave EventBus; shown again, they are back on it.
        assertFalse(onBus(name) || onBus(age));
        tap(info.tvNickname);
        // Showing the kept popup again puts it back on the bus; cancel then closes it.
        assertTrue(name.isShowing() && onBus(name));
        click(name, R.id.tvCancel);
        // Built with their screen and never shown, the popups are not held by EventBus; the screen's reply
        // after it is gone shows nothing.
        synchronized (server.db) {                              // the service answers once the screen is gone
            Robolectric.buildActivity(UserInformationActivity.class).setup().destroy();
        }
        waitForReplies();
        // Both counts must be 0: the popups of the destroyed screen left nothing registered, and
        // the late reply showed nothing.
        assertEquals(0, onBus(UpdateNickNamePopup.class) + onBus(UpdateAgePopup.class));

        tap(info.findViewById(R.id.layoutSex));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        // Index 1 on the wheel is 女, as the label check below confirms.
        wheel.setValue(1);
        tap(find(picker.getWindow().getDecorView(), TextView.class, "确定"));
        assertEquals("女", info.tvGender.getText().toString());
        waitFor("sex saved", () -> "女".equals(field("Sex")));

        tap(info.ivPerson);
        Intent gallery = nextIntent();
        // The avatar tap opens the PictureSelector screen; only the class-name prefix is checked.
        assertTrue(gallery.getComponent().getClassName().startsWith("com.luck.picture.lib.PictureSelector"));
        // The gallery hands back the picked image as PictureSelector does on Android Q and later: a copy in the
        // app's own storage.
        byte[] png = Files.readAllBytes(new File(getClass().getResource("/stubserver/files/account-mall-1.png").toURI()).toPath());
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        Files.write(copy.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setFileName("face.png");
        media.setPath("content://media/external/images/media/7");
        // The content URI is never read: the byte check below shows the upload used the cached
        // copy at the Android Q path.
        media.setAndroidQToPath(copy.getAbsolutePath());
        // Delivers the result by calling the selector's static listener directly, as the gallery
        // does when it returns.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        // field() returns "" for an absent field, so the wait ends once any photo URL is stored.
        waitFor("avatar saved", () -> !field("UserPhoto").isEmpty());
        String url = field("UserPhoto");
        // The stored file is looked up by the URL's last path segment; for example, a URL ending
        // in /abc.png looks up abc.png.
        assertArrayEquals(png, server.db.file(url.substring(url.lastIndexOf('/') + 1)));
        // Saving the avatar did not wipe the other saved fields.
        assertEquals("the nickname is kept", "小会计", field("NickName"));

        tap(info.findViewById(R.id.layoutSetPwd));
        // The change-password row opens PwdActivity.
        next(PwdActivity.class);
    }

    @Test
    public void aFailedSaveOrUploadIsToldAndShowsWhatIsSaved() throws Exception {
        login(0);
        UserInformationActivity info = openProfile(mineTab());
        // From here on, every SavePersonal request throws on the service side, which answers with
        // status 500.
        server.on("SavePersonal", body -> {
            throw new IllegalStateException("down");
        });
        tap(info.findViewById(R.id.layoutSex));
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), NumberPicker.class, null).setValue(1);
        tap(find(picker.getWindow().getDecorView(), TextView.class, "确定"));
        assertEquals("女", info.tvGender.getText().toString());
        // The label first shows the pick, then falls back to the stored value once the save fails.
        waitFor("the saved sex shown again", () -> "未填写".equals(info.tvGender.getText().toString()));
        assertEquals("request failed, response code is 500", ShadowToast.getTextOfLatestToast());

        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        // Three bytes stand in for the picked file here; this pass checks only the loading dialog
        // and the toast, not the content.
        Files.write(copy.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setFileName("face.png");
        media.setAndroidQToPath(copy.getAbsolutePath());
        // The first pass runs with the service up and the second with it stopped. Each pass must
        // close the loading dialog and show exactly one toast.
        for (boolean uploads : new boolean[]{true, false}) {
            if (!uploads) server.stop();
            // Reset so the count of 1 below belongs to this pass only.
            ShadowToast.reset();
            tap(info.ivPerson);
            PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
            // Taken right after the result is delivered, the latest dialog is the loading view.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            waitFor("loading view dismissed", () -> !loading.isShowing());
            assertEquals(1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void bindWeChatBindsNothing() {
        login(0);
        UserInformationActivity info = openProfile(mineTab());
        assertEquals("未绑定", info.tvWeChat.getText().toString());
        tap(info.findViewById(R.id.layoutWeChat));
        // An always-true wait, used only to let queued work run before the checks.
        waitFor("idle", () -> true);
        assertFalse(info.isFinishing());
        assertEquals("未绑定", info.tvWeChat.getText().toString());
        // The tap stores nothing: the user row still has no WeChatName.
        assertFalse(server.db.user(USER).has("WeChatName"));
    }

    @Test
    public void logoutResetsTheMineTab() {
        login(0);
        MineFragment mine = mineTab();
        assertEquals(View.VISIBLE, mine.layoutUser.getVisibility());
        UserInformationActivity info = openProfile(mine);
        // btnSaveUser logs out: it finishes the screen, toasts 您已退出登录 and clears the login flag.
        tap(info.findViewById(R.id.btnSaveUser));
        assertTrue(info.isFinishing());
        assertEquals("您已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferencesUtils.getIsLogin());
        // The Mine tab switches to the logged-out header asynchronously, hence the wait.
        waitFor("Mine tab reset", () -> mine.layoutNoLogin.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.layoutUser.getVisibility());

        // The avatar now asks for a login again.
        tap(mine.ivUser);
        // Once logged out, the avatar opens the login screen.
        assertEquals(LoginOtherActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void aboutOpensTheDisclaimerPdf() throws Exception {
        MineFragment mine = mineTab();
        tap(mine.getView().findViewById(R.id.layoutAboutApp));
        AboutAppActivity about = next(AboutAppActivity.class);
        // The about screen hides tvComment.
        assertEquals(View.GONE, about.tvComment.getVisibility());
        tap(about.findViewById(R.id.tvInfo));
        LoadPdfActivity pdf = next(LoadPdfActivity.class);
        assertEquals("免责声明", ((TextView) pdf.findViewById(R.id.tvTitle)).getText().toString());
        // The adapter is set only after the download finishes, so it marks the file as ready.
        waitFor("pdf downloaded", () -> pdf.adapter != null);
        File saved = new File(pdf.getCacheDir(), "cjkj-fwxy.pdf");
        // The cached copy must match the service's bytes exactly.
        assertArrayEquals(server.db.file("cjkj-fwxy.pdf"), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void loginRepliesAfterTheScreenClosed() {
        synchronized (server.db) {                              // the service answers once the screen is gone
            ActivityController<LoginOtherActivity> screen = Robolectric.buildActivity(LoginOtherActivity.class).setup();
            PassWordFragment page = fragment(screen.get(), PassWordFragment.class);
            type(page.layoutPhone, DEMO_TEL);
            type(page.layoutPwd, "123456");
            tap(page.btnPwdLogin);
            CodeFragment code = fragment(screen.get(), CodeFragment.class);
            type(code.layoutPhone, DEMO_TEL);
            // A password login and a code send are both in flight when the screen is destroyed.
            tap(code.tvCode);
            screen.destroy();
        }
        waitForReplies();
        // 61 s runs past the whole 60 s code countdown, so any timer started on the destroyed
        // screen would already have fired.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));    // no countdown starts
        assertEquals("the login is kept", USER, SharedPreferencesUtils.getUserId());

        // A code login whose reply also arrives after the screen is destroyed. No assertion
        // follows: the test passes as long as handling that late reply throws nothing.
        synchronized (server.db) {
            ActivityController<LoginOtherActivity> screen = Robolectric.buildActivity(LoginOtherActivity.class).setup();
            CodeFragment code = fragment(screen.get(), CodeFragment.class);
            type(code.layoutPhone, DEMO_TEL);
            type(code.layoutCode, smsCode(DEMO_TEL));
            tap(code.button);
            screen.destroy();
        }
        waitForReplies();
    }

    // ---- helpers ----

    /** The app as a user finds it: the main screen, on the Mine tab. */
    private MineFragment mineTab() {
        // MainActivity is built fresh, so each call gets its own Mine tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.rbMine);
        // The fragment is added under the tag mineFragment only after the tab tap is processed,
        // hence the wait before the lookup.
        waitFor("Mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("mineFragment") != null);
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mineFragment");
    }

    private LoginOtherActivity openLogin(MineFragment mine) {
        tap(mine.layoutNoLogin);
        LoginOtherActivity login = next(LoginOtherActivity.class);
        // The wait ends once the code page has a view, because fragment() skips fragments without
        // one.
        waitFor("login pages", () -> fragment(login, CodeFragment.class) != null);
        return login;
    }

    private UserInformationActivity openProfile(MineFragment mine) {
        tap(mine.layoutUser);
        UserInformationActivity info = next(UserInformationActivity.class);
        // The profile counts as loaded when the account number shows DEMO_TEL, so openProfile
        // works only for that account.
        waitFor("profile", () -> DEMO_TEL.equals(info.tvAccountNumber.getText().toString()));
        return info;
    }

    private static <T extends androidx.fragment.app.Fragment> T fragment(LoginOtherActivity login, Class<T> type) {
        // Returns the first fragment of the type that has a view, or null; a fragment that has not
        // built its view yet does not count.
        for (androidx.fragment.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    private static Intent nextIntent() {
        // getNextStartedActivity removes the intent it returns, so each started intent is seen
        // only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the last tap asked for. */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the activity with the started intent itself, so its extras and flags reach the
        // screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the layout's first child as its EditText. setText fires text watchers but no key
     * events.
     */
    private static void type(LoginLineLayout field, String text) {
        ((EditText) field.getChildAt(0)).setText(text);
    }

    /** The code the service "sent" by SMS, read as a person reads it from the phone. */
    private String smsCode(String tel) {
        // Throws NullPointerException if no code was stored for the phone, because find returns
        // null then; call it only after a send succeeded.
        return server.db.find("codes", "Tel", tel).get("Code").getAsString();
    }

    private String field(String name) {
        JsonObject user = server.db.user(USER);
        // Absent fields read as the empty string, so waits can test equality or isEmpty() without
        // null checks.
        return user.has(name) ? user.get(name).getAsString() : "";
    }

    /**
     * Depth-first, pre-order search: the root is tested first, then each child in order, and the
     * first match wins. With text null, any view of the type matches. For example, find(decor,
     * TextView.class, "确定") returns the first TextView whose text is exactly 确定.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
