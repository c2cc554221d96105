package net.velridex.accounting.utils;

import android.app.Application;
import android.content.Context;

/**
 * <br/><b>Package:</b> net.velridex.accounting.utils
 * <br/><b>Descripthion:</b> 全局Application
 */
public class CkApplication extends Application {

    private static CkApplication sInstance;
    private static Context context;

    public static CkApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
        // Set only in onCreate, so getInstance returns null before the application is created.
        sInstance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private void init() {
        // Assigned once per process; later calls keep the first value.
        if (context == null) {
            context = this;
        }
    }
}
