/*
 * Butter Knife view binding for WrongQuestionSetActivity. The constructor finds the three
 * annotated views under the given root, assigns them to the activity's fields, and wires debounced
 * click listeners on ivDel and layoutBack to del() and back(). unbind reverses this by clearing
 * the fields and listeners, and it can run only once.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WrongQuestionSetActivity_ViewBinding implements Unbinder {
  private WrongQuestionSetActivity target;

  /**
   * Kept only so unbind can detach the listeners; layoutBack has no matching field on the
   * activity.
   */
  private View ivDelView;

  private View layoutBackView;

  public WrongQuestionSetActivity_ViewBinding(WrongQuestionSetActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WrongQuestionSetActivity_ViewBinding(final WrongQuestionSetActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is not in the layout or the view has the wrong type; the
    // description string is used in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvWrong = Utils.findRequiredViewAsType(source, R.id.rvWrong, "field 'rvWrong'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'del'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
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
    WrongQuestionSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a second unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.rvWrong = null;
    target.ivDel = null;

    ivDelView.setOnClickListener(null);
    ivDelView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
