/*
 * Binds CodeFragment's code label, its two input rows and its login button from the inflated view.
 * Taps on the label and the button pass through debounced listeners to sendCode and getLogin.
 * unbind clears the fragment's fields and detaches both listeners. It may run only once, and a
 * second call throws IllegalStateException.
 */
package net.velridex.accounting.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;
import net.velridex.accounting.utils.LoginLineLayout;

public class CodeFragment_ViewBinding implements Unbinder {
  private CodeFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's tvCode field has been cleared.
   */
  private View tvCodeView;

  private View btnLoginView;

  @UiThread
  public CodeFragment_ViewBinding(final CodeFragment target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'sendCode'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layoutPhone, "field 'layoutPhone'", LoginLineLayout.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layoutCode, "field 'layoutCode'", LoginLineLayout.class);
    // The id btn_login_live is stored in the field named button. The quoted text names both the
    // field and the getLogin handler for the error message.
    view = Utils.findRequiredView(source, R.id.btn_login_live, "field 'button' and method 'getLogin'");
    target.button = Utils.castView(view, R.id.btn_login_live, "field 'button'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeFragment target = this.target;
    // target also marks the binding state: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.layoutPhone = null;
    target.layoutCode = null;
    target.button = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
