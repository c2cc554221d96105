/*
 * Connects LoginOtherActivity to its views. The constructor does every lookup under a source view,
 * which by default is the window's decor view, and unbind() reverses the work. Its only state is
 * the target and the two clicked views. unbind() nulls each of them, so it runs once per binding
 * and a second call throws.
 */
package net.velridex.accounting;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

/**
 * Assigns tbLogin and vpLogin and wires layoutBack to back() and tvGoZhuCe to goRegister(). Each
 * required lookup throws if the id is missing from the layout.
 */
public class LoginOtherActivity_ViewBinding implements Unbinder {
  private LoginOtherActivity target;

  private View layoutBackClickView;

  private View tvGoZhuCeClickView;

  public LoginOtherActivity_ViewBinding(LoginOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginOtherActivity_ViewBinding(final LoginOtherActivity target, View source) {
    this.target = target;

    target.tbLogin = Utils.findRequiredViewAsType(source, R.id.tbLogin, "field 'tbLogin'", XTabLayout.class);
    target.vpLogin = Utils.findRequiredViewAsType(source, R.id.vpLogin, "field 'vpLogin'", ViewPager.class);
    // Only the click view is kept, because no field of the activity holds the back layout.
    View view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The local view variable is reused, which is possible because layoutBackClickView already
    // holds the first view.
    view = Utils.findRequiredView(source, R.id.tvGoZhuCe, "method 'goRegister'");
    tvGoZhuCeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
  }

  @Override
  public void unbind() {
    LoginOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLogin = null;
    target.vpLogin = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity through the captured target.
    layoutBackClickView.setOnClickListener(null);
    layoutBackClickView = null;
    tvGoZhuCeClickView.setOnClickListener(null);
    tvGoZhuCeClickView = null;
  }
}
