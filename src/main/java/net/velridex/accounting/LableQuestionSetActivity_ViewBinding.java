/*
 * Binds the activity's title text, label list and delete icon to its fields, and sends taps on the
 * delete icon and on the back layout to del() and back() through debouncing listeners. The
 * one-argument constructor searches under the window's decor view. unbind() clears the fields and
 * both listeners, and it can run only once, because a second call finds target null and throws.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LableQuestionSetActivity_ViewBinding implements Unbinder {
  private LableQuestionSetActivity target;

  /**
   * Kept only so that unbind() can detach the click listener set on this view.
   */
  private View ivDelClickView;

  private View layoutBackClickView;

  public LableQuestionSetActivity_ViewBinding(LableQuestionSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LableQuestionSetActivity_ViewBinding(final LableQuestionSetActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rvLable, "field 'rvLable'", RecyclerView.class);
    // A single lookup serves both the ivDel field and its click binding, so the error text names
    // both uses if the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'del'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    ivDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    LableQuestionSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views means a repeated unbind() fails at the check above instead
    // of touching views that are already released.
    this.target = null;

    target.tvTitle = null;
    target.rvLable = null;
    target.ivDel = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity through the captured target.
    ivDelClickView.setOnClickListener(null);
    ivDelClickView = null;
    layoutBackClickView.setOnClickListener(null);
    layoutBackClickView = null;
  }
}
