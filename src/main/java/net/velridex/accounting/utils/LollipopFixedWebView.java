/*
 * Every constructor sends its context through getFixedContext before it reaches WebView, so the
 * swap happens whether the view is built in code or from layout XML.
 */
package net.velridex.accounting.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Android 5.0/5.1 上 WebView 用 AppCompat 的 Context 创建会因资源找不到而崩溃，这两个版本换用新的配置 Context
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Only API 21 and 22 get a context made from an empty Configuration; every other level
            // keeps the caller's context.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
