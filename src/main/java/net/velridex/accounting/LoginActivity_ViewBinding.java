/*
 * Sends debounced taps on tvOtherLogin to the activity's goLogin(), and unbind() removes that
 * listener again. No activity fields are assigned. The binding keeps only the clicked view, so
 * that the listener can be cleared later, and a second unbind() throws because target is already
 * null.
 */
package net.velridex.accounting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvOtherLoginClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Throws if the layout has no tvOtherLogin view.
    View view = Utils.findRequiredView(source, R.id.tvOtherLogin, "method 'goLogin'");
    tvOtherLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvOtherLoginClickView.setOnClickListener(null);
    tvOtherLoginClickView = null;
  }
}
