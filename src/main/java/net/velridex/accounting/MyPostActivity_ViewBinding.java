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
 * Binds MyPostActivity's title and post list, and sends back-area taps to back.
 */
public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  private View view7f0d00cf;

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target) {
    // The decor-view root assumes setContentView was already called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostActivity_ViewBinding(final MyPostActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups are required; a missing id throws and stops construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvPost = Utils.findRequiredViewAsType(source, R.id.rvPost, "field 'rvPost'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0d00cf = view;
    // Quick repeat taps are ignored before back runs.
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
    MyPostActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvPost = null;

    // Removing the listener frees the activity it holds.
    view7f0d00cf.setOnClickListener(null);
    view7f0d00cf = null;
  }
}
