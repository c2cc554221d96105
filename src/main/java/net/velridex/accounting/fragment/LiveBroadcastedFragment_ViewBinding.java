/*
 * Attaches and detaches LiveBroadcastedFragment's rvLiveBack view; ButterKnife.bind creates this
 * binder and the fragment calls unbind from onDestroy.
 */
package net.velridex.accounting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class LiveBroadcastedFragment_ViewBinding implements Unbinder {
    private LiveBroadcastedFragment target;

    @UiThread
    public LiveBroadcastedFragment_ViewBinding(LiveBroadcastedFragment target, View source) {
        this.target = target;

        // Looks up R.id.rvLiveBack in the inflated layout and throws if it is absent or not a
        // RecyclerView.
        target.rvLiveBack = Utils.findRequiredViewAsType(source, R.id.rvLiveBack, "field 'rvLiveBack'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveBroadcastedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a repeated unbind into an IllegalStateException.
        this.target = null;

        target.rvLiveBack = null;
    }
}
