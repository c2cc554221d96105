// Stand-in for BasePopup 2.x (razerdp.basepopup): a centred popup over a dimmed full-screen layer, built on android.widget.PopupWindow; shows over the resumed activity even when built with an application context.
package razerdp.basepopup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

public abstract class BasePopupWindow {
    /** Live activities, the most recently created or resumed last. */
    private static final ArrayList<Activity> ACTIVITIES = new ArrayList<>();
    private static Application sTrackedApp;

    private final Context mContext;
    private final FrameLayout mContainer;
    private final View mContentView;
    private final PopupWindow mPopupWindow;

    public BasePopupWindow(Context context) {
        mContext = context;
        startTracking(context);
        Activity activity = findActivity(context);
        if (activity == null) {
            activity = topActivity();
        }
        // Views are inflated with an activity where there is one, so that they get its theme.
        mContainer = new FrameLayout(activity != null ? activity : context);
        mContainer.setBackgroundColor(0x8f000000);
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mContentView = onCreateContentView();
        if (mContentView != null) {
            // A tap on the content must not reach the dimmed layer, which dismisses.
            mContentView.setClickable(true);
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            FrameLayout.LayoutParams lp = params instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) params
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                lp.gravity = Gravity.CENTER;
            }
            mContainer.addView(mContentView, lp);
        }
        mPopupWindow = new PopupWindow(mContainer, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BasePopupWindow.this.onDismiss();
            }
        });
    }

    /** Called once the popup has closed, however it was closed (dismiss(), the dimmed layer, back). */
    public void onDismiss() {
    }

    /** Called by the constructor; returns the popup's content, usually {@link #createPopupById(int)}. */
    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContainer.getContext()).inflate(layoutId, mContainer, false);
    }

    public View getContentView() {
        return mContentView;
    }

    /** The activity the popup shows over (the resumed one for a non-activity context), else the given context. */
    public Context getContext() {
        Activity activity = findActivity(mContext);
        if (activity == null) {
            activity = topActivity();
        }
        return activity != null ? activity : mContext;
    }

    public void showPopupWindow() {
        Activity activity = findActivity(mContext);
        if (activity == null) {
            activity = topActivity();
        }
        if (activity == null || mPopupWindow.isShowing()) {
            return;
        }
        final View anchor = activity.getWindow().getDecorView();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
                }
            }
        };
        if (anchor.getWindowToken() != null) {
            show.run();
        } else {
            // The activity's window is not attached yet: show as soon as it is.
            anchor.post(show);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static Activity topActivity() {
        synchronized (ACTIVITIES) {
            for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
                Activity activity = ACTIVITIES.get(i);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
        }
        return null;
    }

    private static void startTracking(Context context) {
        synchronized (ACTIVITIES) {
            Context app = context.getApplicationContext();
            if (app instanceof Application && app != sTrackedApp) {
                // A new Application (a new process, or a new test in the same class loader) starts over.
                ACTIVITIES.clear();
                sTrackedApp = (Application) app;
                seedFromActivityThread();
                sTrackedApp.registerActivityLifecycleCallbacks(new Tracker());
            }
            Activity activity = findActivity(context);
            if (activity != null && !ACTIVITIES.contains(activity)) {
                ACTIVITIES.add(0, activity);
            }
        }
    }

    /** Activities started before tracking began: read once from the process's ActivityThread, resumed ones last. */
    private static void seedFromActivityThread() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field field = threadClass.getDeclaredField("mActivities");
            field.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) field.get(thread);
            ArrayList<Activity> resumed = new ArrayList<>();
            for (Object record : records.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null || activity.getApplication() != sTrackedApp
                        || activity.isFinishing() || activity.isDestroyed()) {
                    continue;
                }
                Field pausedField = record.getClass().getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (pausedField.getBoolean(record)) {
                    ACTIVITIES.add(activity);
                } else {
                    resumed.add(activity);
                }
            }
            ACTIVITIES.addAll(resumed);
        } catch (Exception | LinkageError e) {
            // Not readable here: only activities seen from now on are known.
        }
    }

    private static class Tracker implements Application.ActivityLifecycleCallbacks {
        private void moveToTop(Activity activity) {
            synchronized (ACTIVITIES) {
                ACTIVITIES.remove(activity);
                ACTIVITIES.add(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            moveToTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            moveToTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (ACTIVITIES) {
                ACTIVITIES.remove(activity);
            }
        }
    }
}
