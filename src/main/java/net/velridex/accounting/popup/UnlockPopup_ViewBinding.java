/*
 * Created when UnlockPopup calls ButterKnife.bind from its constructor. This happens before that
 * constructor calls setText, so tvContent must be assigned here first. It also routes taps on
 * tvCancel and tvOk through debouncing listeners.
 */
package net.velridex.accounting.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

/**
 * Binds tvContent and wires tvCancel to cancel() and tvOk to tvOk(). A missing id in unlock_popup
 * makes binding throw.
 */
public class UnlockPopup_ViewBinding implements Unbinder {
  private UnlockPopup target;

  private View tvCancelView;
  private View tvOkView;

  public UnlockPopup_ViewBinding(UnlockPopup target, View source) {
    this.target = target;

    View view;
    // Throws if tvContent is missing or is not a TextView, so the constructor's setText never sees
    // null.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'cancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'tvOk'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOk();
      }
    });
  }

  @Override
  public void unbind() {
    UnlockPopup target = this.target;
    // A second unbind throws. target is cleared before the fields and listeners, so this check
    // catches every repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the popup's view field so it no longer points at the layout after unbinding.
    target.tvContent = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
