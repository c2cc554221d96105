// Generated code from Butter Knife. Do not modify!
package net.velridex.accounting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires PaymentOrderActivity's title, two payment-choice check boxes, price text and two clickable
 * views (pay and back) to its layout, and releases them in unbind.
 */
public class PaymentOrderActivity_ViewBinding implements Unbinder {
  private PaymentOrderActivity target;

  /**
   * The pay view, kept only so unbind can remove its listener.
   */
  private View view7f0d011d;

  /**
   * The back view, kept for the same reason.
   */
  private View view7f0d0118;

  @UiThread
  public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target) {
    // Searches from the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first id missing from the layout stops construction with
    // an exception naming that field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ckZfb = Utils.findRequiredViewAsType(source, R.id.ckZfb, "field 'ckZfb'", CheckBox.class);
    target.ckWeChat = Utils.findRequiredViewAsType(source, R.id.ckWeChat, "field 'ckWeChat'", CheckBox.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tvPrices, "field 'tvPrices'", TextView.class);
    // The pay view gets a listener but is not stored on the activity; a tap calls pay().
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'pay'");
    view7f0d011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    // The local is reused for the back view, so the field assignment above is what keeps the pay
    // view reachable for unbind.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'back'");
    view7f0d0118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOrderActivity target = this.target;
    // Because target was nulled on the first call, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ckZfb = null;
    target.ckWeChat = null;
    target.tvPrices = null;

    // The listeners capture the activity, so they are removed to stop the views from keeping it
    // reachable.
    view7f0d011d.setOnClickListener(null);
    view7f0d011d = null;
    view7f0d0118.setOnClickListener(null);
    view7f0d0118 = null;
  }
}
