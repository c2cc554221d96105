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
 * Connects SimulationActivity's title, simulation list and back area to its layout and releases
 * them again in unbind.
 */
public class SimulationActivity_ViewBinding implements Unbinder {
  private SimulationActivity target;

  /**
   * The back area, stored so unbind can detach its click listener.
   */
  private View view7f0d00cf;

  @UiThread
  public SimulationActivity_ViewBinding(SimulationActivity target) {
    // Looks views up under the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationActivity_ViewBinding(final SimulationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the layout lacks the id or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvSimulation = Utils.findRequiredViewAsType(source, R.id.rvSimulation, "field 'rvSimulation'", RecyclerView.class);
    // Taps on layoutBack reach back() through a debouncing listener.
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
    SimulationActivity target = this.target;
    // A second call throws instead of clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvSimulation = null;

    // The anonymous listener refers to the activity, so it is removed from the view first.
    view7f0d00cf.setOnClickListener(null);
    view7f0d00cf = null;
  }
}
