/*
 * Binds DayPracticeActivity's views for ButterKnife. The constructor finds each view under a root
 * view, assigns tvTitle, and attaches debounced click listeners that call day(), All() and back()
 * on the activity. unbind() removes those listeners, clears the stored references and can run only
 * once.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DayPracticeActivity_ViewBinding implements Unbinder {
  private DayPracticeActivity target;

  private View tvDayView;

  private View tvAllView;

  private View layoutBackView;

  public DayPracticeActivity_ViewBinding(DayPracticeActivity target) {
    // Uses the window's decor view as the root for the lookups. The activity's content must
    // already be set, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public DayPracticeActivity_ViewBinding(final DayPracticeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView. The quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDay, "method 'day'");
    // Kept so unbind() can remove the listener later.
    tvDayView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so a double
    // tap does not start ExaminationActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.day();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll, "method 'All'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.All();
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
  }

  @Override
  public void unbind() {
    DayPracticeActivity target = this.target;
    // A second unbind() call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners stops their anonymous classes from keeping the activity reachable
    // through the views.
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
