/*
 * Custom Application that keeps process-wide statics: its own instance, which is set in onCreate,
 * a context, the shared mute flag read by MyJzvdStd and a lazily built HttpProxyCacheServer.
 * getInstance returns null until onCreate has run.
 */
package net.velridex.accounting.utils;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * <br/><b>Package:</b> net.velridex.accounting.utils
 * <br/><b>Descripthion:</b> 全局Application
 */
public class application extends Application {

    private static application sInstance;
    private static Context context;
    /**
     * 视频静音状态，所有 MyJzvdStd 共用
     */
    public static boolean isMute;
    private static HttpProxyCacheServer proxy;

    public static application getInstance() {
        return sInstance;
    }

    /**
     * 视频边播边缓存的本地代理，进程内只建一个
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // Built on the first call and reused after that; passing the application context keeps the
        // proxy from holding on to any activity.
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
        sInstance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private void init() {
        // Stores this object as the context only while the field is still null.
        if (context == null) {
            context = this;
        }
    }
}
