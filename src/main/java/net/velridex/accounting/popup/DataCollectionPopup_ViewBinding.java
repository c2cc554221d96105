/*
 * Binds the popup's single tvFollow view to saveNum. The view must exist or the constructor
 * throws, and unbind removes the listener and may be called only once.
 */
package net.velridex.accounting.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class DataCollectionPopup_ViewBinding implements Unbinder {
  private DataCollectionPopup target;

  private View view7f080293;

  public DataCollectionPopup_ViewBinding(DataCollectionPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvFollow, "method 'saveNum'");
    view7f080293 = view;
    // Debouncing drops a repeated tap that arrives before the first is handled, so the text is
    // copied and the toast shown once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveNum();
      }
    });
  }

  @Override
  public void unbind() {
    DataCollectionPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080293.setOnClickListener(null);
    view7f080293 = null;
  }
}
