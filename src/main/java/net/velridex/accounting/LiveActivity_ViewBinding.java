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
 * Binds LiveActivity's title, tab layout and view pager, plus a back handler, and clears them in
 * unbind.
 */
public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  private View view7f0d00cf;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Searches the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tbLiveBroadcast must be declared as an XTabLayout, or this typed lookup fails.
    target.tbLiveBroadcast = Utils.findRequiredViewAsType(source, R.id.tbLiveBroadcast, "field 'tbLiveBroadcast'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0d00cf = view;
    // The back tap goes through a debouncing listener before reaching back.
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
    LiveActivity target = this.target;
    // The null check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tbLiveBroadcast = null;
    target.viewPager = null;

    // The listener is removed so that it no longer keeps the activity reachable.
    view7f0d00cf.setOnClickListener(null);
    view7f0d00cf = null;
  }
}
