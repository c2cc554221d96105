/*
 * Sets the look of the status bar through window flags and decor-view system UI flags.
 * transparencyBar makes the bar transparent and lays content out beneath it. setLightStatusBar
 * picks the icon colour and layout mode. Because it replaces the whole flag set, it also decides
 * whether transparencyBar's layout-fullscreen flag stays.
 */
package net.velridex.accounting.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect with FLAG_TRANSLUCENT_STATUS off and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on, so these two steps come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * dark: 状态栏黑色文字、图标；fullScreen: 内容是否继续延伸到状态栏下（false 时内容从状态栏下方开始）
     */
    public static void setLightStatusBar(Activity activity, boolean dark, boolean fullScreen) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Assigns the flags rather than ORing them in, so any flags set earlier on the decor view,
        // including those from transparencyBar, are dropped unless they are rebuilt here.
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
