/*
 * Looks up PwdActivity's bound views inside a source view, stores them in the activity's fields
 * and routes clicks on four views to its handler methods; unbind later clears both. The button and
 * tvCode are each looked up once and serve as both a field and a click target.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.utils.LoginLineLayout;

/**
 * Wires PwdActivity's fields and four click handlers. Every click goes through
 * DebouncingOnClickListener, which drops rapid repeat clicks on top of ResetPwd's own 2 s
 * guard.
 */
public class PwdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private PwdActivity target;

  /**
   * These four references are kept only so unbind can detach their listeners.
   */
  private View btnLoginLiveView;
  private View tvCodeView;
  private View layoutBackView;
  private View tvGoLoginView;

  /**
   * Binding against the window's decor view lets the lookups find any view in the activity's
   * content.
   */
  public PwdActivity_ViewBinding(PwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdActivity_ViewBinding(final PwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has another type.
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layoutPhone, "field 'layoutPhone'", LoginLineLayout.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layoutCode, "field 'layoutCode'", LoginLineLayout.class);
    target.layoutPwd = Utils.findRequiredViewAsType(source, R.id.layoutPwd, "field 'layoutPwd'", LoginLineLayout.class);
    target.layoutPwds = Utils.findRequiredViewAsType(source, R.id.layoutPwds, "field 'layoutPwds'", LoginLineLayout.class);
    // The description names both the field and the method, so a lookup failure reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_login_live, "field 'btn_login_live' and method 'ResetPwd'");
    target.btn_login_live = Utils.castView(view, R.id.btn_login_live, "field 'btn_login_live'", Button.class);
    btnLoginLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ResetPwd();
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
    PwdActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPhone = null;
    target.layoutCode = null;
    target.layoutPwd = null;
    target.layoutPwds = null;
    target.btn_login_live = null;
    target.tvCode = null;

    // Removing each listener drops the view's reference to the activity held through the anonymous
    // listener.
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
