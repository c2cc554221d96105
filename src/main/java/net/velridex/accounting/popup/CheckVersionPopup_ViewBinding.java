/*
 * Attaches click handlers to the popup's two buttons when constructed and detaches them in unbind,
 * which may run only once.
 */
package net.velridex.accounting.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

/**
 * Connects tvCancel to goToMarket() and tvOk to nextTime(). Both views must exist in the
 * layout, or construction throws.
 */
public class CheckVersionPopup_ViewBinding implements Unbinder {
  private CheckVersionPopup target;

  private View view7f080275;

  private View view7f0802b8;

  public CheckVersionPopup_ViewBinding(CheckVersionPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'goToMarket'");
    view7f080275 = view;
    // The debouncing listener ignores a repeat click delivered before the first has been handled,
    // so goToMarket does not open the market twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMarket();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'nextTime'");
    view7f0802b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextTime();
      }
    });
  }

  @Override
  public void unbind() {
    CheckVersionPopup target = this.target;
    // Calling unbind again throws IllegalStateException. The listeners are set to null and the
    // view fields cleared so this object stops referencing the layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080275.setOnClickListener(null);
    view7f080275 = null;
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
  }
}
