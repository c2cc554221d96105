// Generated code from Butter Knife. Do not modify!
package net.velridex.accounting;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.velridex.accounting.utils.LollipopFixedWebView;

/**
 * Binds only TopDetailsActivity's title and web view. With no click bindings there are no view
 * fields to keep, so unbind just nulls the two activity fields.
 */
public class TopDetailsActivity_ViewBinding implements Unbinder {
  private TopDetailsActivity target;

  @UiThread
  public TopDetailsActivity_ViewBinding(TopDetailsActivity target) {
    // Uses the decor view as the root, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopDetailsActivity_ViewBinding(TopDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The layout must use LollipopFixedWebView for this id, or the lookup throws.
    target.wbView = Utils.findRequiredViewAsType(source, R.id.wbView, "field 'wbView'", LollipopFixedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopDetailsActivity target = this.target;
    // A repeated unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wbView = null;
  }
}
