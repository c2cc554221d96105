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
 * Binds CreditDetailsActivity's tab layout, view pager and title, plus a back handler, and clears
 * them in unbind.
 */
public class CreditDetailsActivity_ViewBinding implements Unbinder {
  private CreditDetailsActivity target;

  private View view7f0d00cf;

  @UiThread
  public CreditDetailsActivity_ViewBinding(CreditDetailsActivity target) {
    // Looks views up in the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditDetailsActivity_ViewBinding(final CreditDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The tab layout is the XTabLayout class from an external library. The typed lookup fails if
    // the layout declares another class.
    target.tbCreditDetails = Utils.findRequiredViewAsType(source, R.id.tbCreditDetails, "field 'tbCreditDetails'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0d00cf = view;
    // The debouncing listener ignores rapid repeat taps before calling back.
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
    CreditDetailsActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCreditDetails = null;
    target.viewPager = null;
    target.tvTitle = null;

    // Removing the listener ends its hold on the activity.
    view7f0d00cf.setOnClickListener(null);
    view7f0d00cf = null;
  }
}
