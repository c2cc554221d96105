/*
 * Binds the fragment's single RecyclerView field from the inflated view and clears it again on
 * unbind. A second unbind throws IllegalStateException.
 */
package net.velridex.accounting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class AllLiveBroadcastFragment_ViewBinding implements Unbinder {
  private AllLiveBroadcastFragment target;

  @UiThread
  public AllLiveBroadcastFragment_ViewBinding(AllLiveBroadcastFragment target, View source) {
    this.target = target;

    // Throws if rvAllLive is missing from source or is not a RecyclerView.
    target.rvAllLive = Utils.findRequiredViewAsType(source, R.id.rvAllLive, "field 'rvAllLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLiveBroadcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as released, so a later call is caught by the check above.
    this.target = null;

    target.rvAllLive = null;
  }
}
