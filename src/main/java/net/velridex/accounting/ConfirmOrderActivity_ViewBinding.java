// Generated code from Butter Knife. Do not modify!
package net.velridex.accounting;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ConfirmOrderActivity's five order text views, and routes the back area and the buy button
 * to back and goBuy.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View view7f0d00cf;

  /**
   * Holds the tvSureBuy view only so that unbind can detach the goBuy listener.
   */
  private View view7f0d00c5;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor-view root requires that setContentView has already been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // All five text views are required and typed. The first one missing or of the wrong type
    // throws, leaving the later fields unassigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOrderText = Utils.findRequiredViewAsType(source, R.id.tvOrderText, "field 'tvOrderText'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvSurePrice = Utils.findRequiredViewAsType(source, R.id.tvSurePrice, "field 'tvSurePrice'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountAmount, "field 'tvDiscountAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0d00cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // goBuy sits behind a debouncing listener, so a rapid double tap on the buy button triggers
    // one call, not two.
    view = Utils.findRequiredView(source, R.id.tvSureBuy, "method 'goBuy'");
    view7f0d00c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be collected along with the window.
    target.tvTitle = null;
    target.tvOrderText = null;
    target.tvAmount = null;
    target.tvSurePrice = null;
    target.tvDiscountAmount = null;

    view7f0d00cf.setOnClickListener(null);
    view7f0d00cf = null;
    // The buy listener is detached too, because it holds the activity.
    view7f0d00c5.setOnClickListener(null);
    view7f0d00c5 = null;
  }
}
