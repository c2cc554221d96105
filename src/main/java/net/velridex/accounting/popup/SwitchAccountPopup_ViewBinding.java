/*
 * Attaches SwitchAccountPopup's two TextView fields to views found under the source view. It
 * routes their clicks to Account and Economic through debouncing listeners. Each view is also kept
 * in a field so that unbind can remove its listener.
 */
package net.velridex.accounting.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class SwitchAccountPopup_ViewBinding implements Unbinder {
  private SwitchAccountPopup target;

  private View view2131231333;

  private View view2131231376;

  public SwitchAccountPopup_ViewBinding(SwitchAccountPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from source, so a
    // layout without tvAccount fails at bind time.
    view = Utils.findRequiredView(source, R.id.tvAccount, "field 'tvAccount' and method 'Account'");
    target.tvAccount = Utils.castView(view, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    view2131231333 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's reset has
    // run, so a quick double tap calls Account once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Account();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEconomic, "field 'tvEconomic' and method 'Economic'");
    target.tvEconomic = Utils.castView(view, R.id.tvEconomic, "field 'tvEconomic'", TextView.class);
    view2131231376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Economic();
      }
    });
  }

  @Override
  public void unbind() {
    SwitchAccountPopup target = this.target;
    // Unbinding a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvEconomic = null;

    // Listeners are removed so the views no longer reference the popup through the anonymous
    // listener classes.
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
  }
}
