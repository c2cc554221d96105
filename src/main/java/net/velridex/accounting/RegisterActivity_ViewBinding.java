/*
 * Connects a RegisterActivity to its layout. The constructor looks up each view by id, stores the
 * six widgets in the activity's fields, and sets click listeners on four views that call the
 * activity's handlers. unbind reverses this and can run only once.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.utils.LoginLineLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnLoginLiveView;
  private View tvCodeView;
  private View layoutBackView;
  private View tvGoLoginView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source, and the quoted description names the
   * field or method in that error. A view that has both a field and a handler is looked up once
   * and then cast, and that same View is kept so its listener can be removed later.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layoutPhone, "field 'layoutPhone'", LoginLineLayout.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layoutCode, "field 'layoutCode'", LoginLineLayout.class);
    target.layoutPwd = Utils.findRequiredViewAsType(source, R.id.layoutPwd, "field 'layoutPwd'", LoginLineLayout.class);
    target.layoutPwds = Utils.findRequiredViewAsType(source, R.id.layoutPwds, "field 'layoutPwds'", LoginLineLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login_live, "field 'btn_login_live' and method 'RegisterSave'");
    target.btn_login_live = Utils.castView(view, R.id.btn_login_live, "field 'btn_login_live'", Button.class);
    btnLoginLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RegisterSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'code'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoLogin, "method 'GoLogin'");
    tvGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoLogin();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target also serves as the bound flag: clearing it first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPhone = null;
    target.layoutCode = null;
    target.layoutPwd = null;
    target.layoutPwds = null;
    target.btn_login_live = null;
    target.tvCode = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    btnLoginLiveView.setOnClickListener(null);
    btnLoginLiveView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvGoLoginView.setOnClickListener(null);
    tvGoLoginView = null;
  }
}
