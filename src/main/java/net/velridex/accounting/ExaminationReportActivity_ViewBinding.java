/*
 * Connects ExaminationReportActivity's annotated fields and click methods to the views under a
 * root view. The one-argument constructor uses the window's decor view as that root; the
 * two-argument one looks up each required id, assigns the typed views and attaches debounced click
 * listeners that call out, back or backs. The click views are kept in fields so that unbind can
 * detach their listeners. unbind nulls the target's fields and may run only once.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.roundprogressbar.RoundProgressBar;

public class ExaminationReportActivity_ViewBinding implements Unbinder {
  private ExaminationReportActivity target;

  private View outView;
  private View backView;
  private View backsView;

  @UiThread
  public ExaminationReportActivity_ViewBinding(ExaminationReportActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found from it;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationReportActivity_ViewBinding(final ExaminationReportActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.QuestionCount = Utils.findRequiredViewAsType(source, R.id.QuestionCount, "field 'QuestionCount'", TextView.class);
    target.WrongCount = Utils.findRequiredViewAsType(source, R.id.WrongCount, "field 'WrongCount'", TextView.class);
    target.Time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'Time'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pr, "field 'progressBar'", ProgressBar.class);
    target.Count = Utils.findRequiredViewAsType(source, R.id.Count, "field 'Count'", TextView.class);
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.prs, "field 'roundProgressBar'", RoundProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvOut, "method 'out'");
    outView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not post the
    // sticky event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.out();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'backs'");
    backsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationReportActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.QuestionCount = null;
    target.WrongCount = null;
    target.Time = null;
    target.progressBar = null;
    target.Count = null;
    target.roundProgressBar = null;

    // Each listener is detached before its view reference is dropped, so the views no longer call
    // into the activity.
    outView.setOnClickListener(null);
    outView = null;
    backView.setOnClickListener(null);
    backView = null;
    backsView.setOnClickListener(null);
    backsView = null;
  }
}
