/*
 * Binds a PassWordFragment's phone row, password row and login button from an inflated layout, and
 * wires debounced click handlers that call login and pwd. The constructor throws if any required
 * id is missing. unbind clears the fields and detaches both listeners, and may run only once.
 */
package net.velridex.accounting.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;
import net.velridex.accounting.utils.LoginLineLayout;

public class PassWordFragment_ViewBinding implements Unbinder {
  private PassWordFragment target;

  /**
   * Kept only so unbind can detach the login button's listener; the button is also stored in the
   * fragment's btnPwdLogin field.
   */
  private View view7f0800e3;

  /**
   * The tvGoPwd view has no fragment field, so this reference is the only way unbind can reach it.
   */
  private View view7f080373;

  public PassWordFragment_ViewBinding(final PassWordFragment target, View source) {
    this.target = target;

    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layoutPhone, "field 'layoutPhone'", LoginLineLayout.class);
    target.layoutPwd = Utils.findRequiredViewAsType(source, R.id.layoutPwd, "field 'layoutPwd'", LoginLineLayout.class);
    // A single lookup serves both the btnPwdLogin field and the login click handler.
    View view = Utils.findRequiredView(source, R.id.btnPwdLogin, "field 'btnPwdLogin' and method 'login'");
    target.btnPwdLogin = Utils.castView(view, R.id.btnPwdLogin, "field 'btnPwdLogin'", Button.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoPwd, "method 'pwd'");
    view7f080373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwd();
      }
    });
  }

  @Override
  public void unbind() {
    PassWordFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPhone = null;
    target.layoutPwd = null;
    target.btnPwdLogin = null;

    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f080373.setOnClickListener(null);
    view7f080373 = null;
  }
}
