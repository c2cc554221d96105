// Generated code from Butter Knife. Do not modify!
package net.velridex.accounting;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds OrderActivity's order list, title and back button to views in its layout and undoes all of
 * it in unbind. One instance serves one activity for a single bind and unbind cycle.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view7f0d0118;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'back'");
    view7f0d0118 = view;
    // Taps go through Butter Knife's debouncing listener and end in the activity's back().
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
    OrderActivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    view7f0d0118.setOnClickListener(null);
    view7f0d0118 = null;
  }
}
