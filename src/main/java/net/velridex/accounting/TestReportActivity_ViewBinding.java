/*
 * Connects TestReportActivity's views and click handlers. The constructor looks up four TextViews
 * by id, assigns them to the activity's public fields, then attaches click listeners to tvOut,
 * tvBack and layoutBack that call out, back1 and back. unbind clears those fields and listeners.
 * It can run only once, because a second call finds target null and throws IllegalStateException.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestReportActivity_ViewBinding implements Unbinder {
  private TestReportActivity target;

  /**
   * The clicked views are kept, with view7f080272 and view7f08012d, so unbind can detach their
   * listeners.
   */
  private View view7f0802be;

  private View view7f080272;

  private View view7f08012d;

  public TestReportActivity_ViewBinding(TestReportActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TestReportActivity_ViewBinding(final TestReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so layout
    // mismatches fail at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tvReportName, "field 'tvReportName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvOut, "method 'out'");
    view7f0802be = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so out cannot be triggered twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.out();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'back1'");
    view7f080272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back1();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f08012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    TestReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the IllegalStateException check above.
    this.target = null;

    target.tvTitle = null;
    target.tvReportName = null;
    target.tvScore = null;
    target.tvTime = null;

    view7f0802be.setOnClickListener(null);
    view7f0802be = null;
    view7f080272.setOnClickListener(null);
    view7f080272 = null;
    view7f08012d.setOnClickListener(null);
    view7f08012d = null;
  }
}
