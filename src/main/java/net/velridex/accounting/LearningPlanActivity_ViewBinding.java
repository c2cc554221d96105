// Generated code from Butter Knife. Do not modify!
package net.velridex.accounting;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LearningPlanActivity's title, and routes the back area to back and layoutRemarkReview to
 * goQuestion.
 */
public class LearningPlanActivity_ViewBinding implements Unbinder {
  private LearningPlanActivity target;

  private View view7f0d00cf;

  private View view7f0d00fa;

  @UiThread
  public LearningPlanActivity_ViewBinding(LearningPlanActivity target) {
    // The decor view must already hold the content view, or both required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningPlanActivity_ViewBinding(final LearningPlanActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0d00cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The layoutRemarkReview view calls goQuestion. The view id and the method name differ, and
    // the description string records both for errors.
    view = Utils.findRequiredView(source, R.id.layoutRemarkReview, "method 'goQuestion'");
    view7f0d00fa = view;
    // Debounced, so a rapid double tap opens goQuestion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningPlanActivity target = this.target;
    // Calling unbind again throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Both listeners are cleared, because each one holds the activity.
    view7f0d00cf.setOnClickListener(null);
    view7f0d00cf = null;
    view7f0d00fa.setOnClickListener(null);
    view7f0d00fa = null;
  }
}
