/*
 * Looks up the required tvCancel and tvOk views when built and attaches debounced click listeners.
 * unbind detaches them again.
 */
package net.velridex.accounting.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

/**
 * tvCancel calls cancel(), which only closes the popup; tvOk calls tvOk(), which opens the
 * report.
 */
public class HandPopup_ViewBinding implements Unbinder {
  private HandPopup target;

  private View view7f080275;

  private View view7f0802b8;

  public HandPopup_ViewBinding(HandPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'cancel'");
    view7f080275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'tvOk'");
    view7f0802b8 = view;
    // Debouncing ignores a second tap delivered before the first is handled, so a double tap does
    // not start the report activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOk();
      }
    });
  }

  @Override
  public void unbind() {
    HandPopup target = this.target;
    // unbind may run only once; a second call throws because target was already cleared. The
    // listeners are removed so the views no longer call into the popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080275.setOnClickListener(null);
    view7f080275 = null;
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
  }
}
