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
 * Binds HomePostDetailsActivity's title, time and body text views, and sends taps on ivBack to
 * back.
 */
public class HomePostDetailsActivity_ViewBinding implements Unbinder {
  private HomePostDetailsActivity target;

  private View view7f0d00cb;

  @UiThread
  public HomePostDetailsActivity_ViewBinding(HomePostDetailsActivity target) {
    // Uses the decor view as root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePostDetailsActivity_ViewBinding(final HomePostDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPostDetailsText = Utils.findRequiredViewAsType(source, R.id.tvPostDetailsText, "field 'tvPostDetailsText'", TextView.class);
    // Back is wired to ivBack here rather than to a layoutBack container, so this layout must
    // contain an ivBack id.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    view7f0d00cb = view;
    // The debouncing listener drops a quick second tap.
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
    HomePostDetailsActivity target = this.target;
    // A repeat unbind fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvPostDetailsText = null;

    // Detaching the listener releases its hold on the activity.
    view7f0d00cb.setOnClickListener(null);
    view7f0d00cb = null;
  }
}
