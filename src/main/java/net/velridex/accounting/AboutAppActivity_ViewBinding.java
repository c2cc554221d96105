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
 * Binds AboutAppActivity's two text views and three click handlers to views found under a root
 * view, and undoes every binding in unbind.
 */
public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  /**
   * These three fields keep the clicked views (tvComment, layoutBack, tvInfo) so that unbind can
   * remove their listeners.
   */
  private View view7f0d00bc;

  private View view7f0d00cf;

  private View view7f0d00bb;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // The window's decor view is the search root, so this must run after setContentView, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvComment is both a field and a click target, so it is found once without a type and then
    // cast. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'goPrivacyPolicy'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    view7f0d00bc = view;
    // Each listener captures the final target parameter rather than this.target. It keeps the
    // activity reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0d00cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInfo, "method 'goDisclaimer'");
    view7f0d00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDisclaimer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppActivity target = this.target;
    // A second unbind throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvComment = null;

    // Listeners are cleared as well as fields, because each listener still holds the activity.
    view7f0d00bc.setOnClickListener(null);
    view7f0d00bc = null;
    view7f0d00cf.setOnClickListener(null);
    view7f0d00cf = null;
    view7f0d00bb.setOnClickListener(null);
    view7f0d00bb = null;
  }
}
