/*
 * Attaches and detaches LiveBroadcastNoticeFragment's rvliveYU view; the fragment keeps this
 * object as its Unbinder and calls unbind from onDestroy.
 */
package net.velridex.accounting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class LiveBroadcastNoticeFragment_ViewBinding implements Unbinder {
    private LiveBroadcastNoticeFragment target;

    @UiThread
    public LiveBroadcastNoticeFragment_ViewBinding(LiveBroadcastNoticeFragment target, View source) {
        this.target = target;

        // The description string is used in the exception thrown when R.id.rvliveYU is missing or
        // is not a RecyclerView.
        target.rvliveYU = Utils.findRequiredViewAsType(source, R.id.rvliveYU, "field 'rvliveYU'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveBroadcastNoticeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field makes a second unbind throw instead of repeating.
        this.target = null;

        target.rvliveYU = null;
    }
}
