/*
 * Binds DryRunActivity's views for ButterKnife. The constructor assigns three view fields from the
 * root view and attaches a debounced listener on ivBack that calls finished(). unbind() clears the
 * fields and the listener and can run only once.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DryRunActivity_ViewBinding implements Unbinder {
  private DryRunActivity target;

  private View ivBackView;

  public DryRunActivity_ViewBinding(DryRunActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DryRunActivity_ViewBinding(final DryRunActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.tvDryRunName = Utils.findRequiredViewAsType(source, R.id.tvDryRunName, "field 'tvDryRunName'", TextView.class);
    target.rvDryRun = Utils.findRequiredViewAsType(source, R.id.rvDryRun, "field 'rvDryRun'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'finished'");
    ivBackView = view;
    // Consecutive rapid taps are dropped, so finished() runs once per deliberate tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finished();
      }
    });
  }

  @Override
  public void unbind() {
    DryRunActivity target = this.target;
    // Fails on a repeated unbind() because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding on to detached views after unbinding.
    target.tvDryRunName = null;
    target.rvDryRun = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
