/*
 * Attaches and detaches LiveBroadcastingFragment's rvLive view for ButterKnife; the fragment
 * stores this object as its Unbinder.
 */
package net.velridex.accounting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class LiveBroadcastingFragment_ViewBinding implements Unbinder {
    private LiveBroadcastingFragment target;

    @UiThread
    public LiveBroadcastingFragment_ViewBinding(LiveBroadcastingFragment target, View source) {
        this.target = target;

        // Throws if R.id.rvLive is missing from the layout or is not a RecyclerView, naming the
        // field in the message.
        target.rvLive = Utils.findRequiredViewAsType(source, R.id.rvLive, "field 'rvLive'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveBroadcastingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, a second unbind fails the null check above.
        this.target = null;

        target.rvLive = null;
    }
}
