/*
 * Boots one activity under Robolectric against a freshly started stub service and gives the
 * service's replies about two seconds to arrive. It then prints the visible view tree as indented
 * text and renders the window, plus any showing popup, into a PNG. The activity class comes from
 * the launch.activity property and the output path from launch.png. Their defaults are
 * SelectSubjectActivity and a file named after the class under target/screenshots.
 */
package net.velridex.accounting;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.velridex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric against the stub web service: launches the launcher activity (or
 * -Dlaunch.activity=fully.qualified.Name), prints what the screen shows and writes a PNG (-Dlaunch.png=path).
 * Not matched by Surefire's default includes; run it with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Port 0 lets the stub pick a free port; the proxy properties then route the app's plain
        // http requests to it.
        StubServer server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        String name = System.getProperty("launch.activity", SelectSubjectActivity.class.getName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // The activity is built with an Intent carrying no extras.
        Activity activity = Robolectric.buildActivity(cls, new Intent()).setup().get();
        // One hundred rounds of draining the main looper with 20 ms sleeps give about two seconds
        // for replies handled on the main thread.
        for (int i = 0; i < 100; i++) {   // let the replies of the service arrive
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder sb = new StringBuilder();
        dump(root, 0, sb);
        // The bitmap takes the decor view's laid-out size, which follows the screen qualifiers in
        // Config.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {   // a popup (the first start's user agreement) shows over it
            sb.append("== popup ==\n");
            dump(popup.getContentView(), 0, sb);
            // The popup content is drawn at the canvas origin over the screen, not at its
            // on-screen position.
            popup.getContentView().draw(canvas);
        }
        System.out.println("== " + name + " ==\n" + sb);
        File out = new File(System.getProperty("launch.png", "target/screenshots/" + cls.getSimpleName() + ".png"));
        // Parent directories are created so the default path works before target/screenshots
        // exists.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("== screenshot: " + out.getAbsolutePath());
        server.stop();
    }

    /**
     * Writes one line per visible view: two spaces per depth, the class simple name, the id's
     * entry name when it resolves, and the text of a TextView.
     */
    private static void dump(View v, int depth, StringBuilder sb) {
        // Returning here also skips the whole subtree of an invisible or gone view.
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // An id with no resource entry throws here; the view is then listed without an id.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
            }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
