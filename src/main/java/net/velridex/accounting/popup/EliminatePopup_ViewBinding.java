/*
 * Connects the confirm dialog's two buttons when built and detaches them in unbind. The view
 * fields keep the found views so unbind can reach them.
 */
package net.velridex.accounting.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

/**
 * Binds tvCancel to cancel(), which only closes, and tvOk to tvOk(). A missing view makes
 * construction throw.
 */
public class EliminatePopup_ViewBinding implements Unbinder {
  private EliminatePopup target;

  private View view7f080275;

  private View view7f0802b8;

  public EliminatePopup_ViewBinding(EliminatePopup target, View source) {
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
    // A debounced listener ignores a second tap delivered before the first is handled, so a quick
    // double tap does not send two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOk();
      }
    });
  }

  @Override
  public void unbind() {
    EliminatePopup target = this.target;
    // unbind works once; a second call throws IllegalStateException because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080275.setOnClickListener(null);
    view7f080275 = null;
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
  }
}
