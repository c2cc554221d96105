/*
 * Looks up the RecyclerView with id rvCollectRecords in a CollectRecordsFragment's inflated view,
 * stores it in the fragment's field, and clears that field on unbind.
 */
package net.velridex.accounting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class CollectRecordsFragment_ViewBinding implements Unbinder {
  private CollectRecordsFragment target;

  @UiThread
  public CollectRecordsFragment_ViewBinding(CollectRecordsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so the
    // field is never left silently null.
    target.rvCollectRecords = Utils.findRequiredViewAsType(source, R.id.rvCollectRecords, "field 'rvCollectRecords'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectRecordsFragment target = this.target;
    // The first unbind nulls target, so a second call throws here. Unbind must run once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollectRecords = null;
  }
}
