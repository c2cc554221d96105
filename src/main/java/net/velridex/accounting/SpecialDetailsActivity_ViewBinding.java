// Generated code from Butter Knife. Do not modify!
package net.velridex.accounting;

import android.view.View;
import android.widget.ImageView;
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
 * Binds SpecialDetailsActivity's title, details list, teacher name and header image, plus a back
 * area, and clears them in unbind.
 */
public class SpecialDetailsActivity_ViewBinding implements Unbinder {
  private SpecialDetailsActivity target;

  /**
   * The back area, kept only so unbind can clear its listener.
   */
  private View view7f0d00cf;

  @UiThread
  public SpecialDetailsActivity_ViewBinding(SpecialDetailsActivity target) {
    // Searches from the window's decor view, which needs the content view in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialDetailsActivity_ViewBinding(final SpecialDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Four required fields are bound in order, and the first one missing or of the wrong class
    // throws with its quoted name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvSpecialDetails = Utils.findRequiredViewAsType(source, R.id.rvSpecialDetails, "field 'rvSpecialDetails'", RecyclerView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    // The ivSpecialDetails field must be an ImageView in the layout.
    target.ivSpecialDetails = Utils.findRequiredViewAsType(source, R.id.ivSpecialDetails, "field 'ivSpecialDetails'", ImageView.class);
    // A tap on layoutBack calls back() through a debouncing listener.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0d00cf = view;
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
    SpecialDetailsActivity target = this.target;
    // Because target is already null after the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvSpecialDetails = null;
    target.tvTeacherName = null;
    target.ivSpecialDetails = null;

    // The listener captures the activity, so it is detached before the view reference is dropped.
    view7f0d00cf.setOnClickListener(null);
    view7f0d00cf = null;
  }
}
