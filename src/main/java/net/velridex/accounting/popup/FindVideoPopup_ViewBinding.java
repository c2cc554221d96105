// Generated code from Butter Knife. Do not modify!
package net.velridex.accounting.popup;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.velridex.accounting.R;

/**
 * Butter Knife binding for FindVideoPopup: sets tvContent and tvTitle, and makes tvCancel call
 * cancel() and tvOk call tvOk(); unbind clears the fields and both listeners and may run only
 * once.
 */
public class FindVideoPopup_ViewBinding implements Unbinder {
  private FindVideoPopup target;

  private View view7f0d017e;

  private View view7f0d017f;

  @UiThread
  public FindVideoPopup_ViewBinding(final FindVideoPopup target, View source) {
    this.target = target;

    View view;
    // Both lookups fail with an exception naming the field if the id is missing from source.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'cancel'");
    view7f0d017e = view;
    // Debounced listeners, so a rapid double tap runs the popup method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'tvOk'");
    view7f0d017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindVideoPopup target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTitle = null;

    // Each clicked view is kept in its own field so its listener can be removed here.
    view7f0d017e.setOnClickListener(null);
    view7f0d017e = null;
    view7f0d017f.setOnClickListener(null);
    view7f0d017f = null;
  }
}
