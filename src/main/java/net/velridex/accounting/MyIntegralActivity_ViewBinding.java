// Generated code from Butter Knife. Do not modify!
package net.velridex.accounting;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.androidkun.xtablayout.XTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyIntegralActivity's tab layout, pager and two text views, and routes goCredit and
 * layoutBack taps to goCredit and back.
 */
public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  /**
   * Holds the goCredit view; the field below holds layoutBack. Both are kept only for unbind to
   * detach.
   */
  private View view7f0d010f;

  private View view7f0d00cf;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Works only once setContentView has filled the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // The field tabLayout is bound to id tbMyIntegral, so the names differ.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tbMyIntegral, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvDQB = Utils.findRequiredViewAsType(source, R.id.tvDQB, "field 'tvDQB'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view id goCredit matches the method it calls.
    view = Utils.findRequiredView(source, R.id.goCredit, "method 'goCredit'");
    view7f0d010f = view;
    // Debounced, so a rapid double tap calls goCredit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCredit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0d00cf = view;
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
    MyIntegralActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvDQB = null;
    target.tvTitle = null;

    // Both listeners are detached, because each one captures the activity.
    view7f0d010f.setOnClickListener(null);
    view7f0d010f = null;
    view7f0d00cf.setOnClickListener(null);
    view7f0d00cf = null;
  }
}
