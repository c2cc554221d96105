/*
 * Binds ExchangeDetailsFragment's rvCollectRecords field to the RecyclerView with that id, and
 * clears the field on unbind.
 */
package net.velridex.accounting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class ExchangeDetailsFragment_ViewBinding implements Unbinder {
  private ExchangeDetailsFragment target;

  @UiThread
  public ExchangeDetailsFragment_ViewBinding(ExchangeDetailsFragment target, View source) {
    this.target = target;

    // The id comes from the shared collect-records layout. If it is missing from the inflated
    // view, this throws instead of returning null.
    target.rvCollectRecords = Utils.findRequiredViewAsType(source, R.id.rvCollectRecords, "field 'rvCollectRecords'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field is nulled. A second unbind therefore fails at the check
    // above and does not touch the fragment.
    this.target = null;

    target.rvCollectRecords = null;
  }
}
