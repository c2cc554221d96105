// Generated code from Butter Knife. Do not modify!
package net.velridex.accounting.popup;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.velridex.accounting.R;

/**
 * Butter Knife binding for CommentPopup: the constructor sets edtContext and makes tvCommit call
 * commit(); unbind undoes both and works once.
 */
public class CommentPopup_ViewBinding implements Unbinder {
  private CommentPopup target;

  private View view7f0d0183;

  @UiThread
  public CommentPopup_ViewBinding(final CommentPopup target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is absent from source.
    target.edtContext = Utils.findRequiredViewAsType(source, R.id.edtContext, "field 'edtContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'commit'");
    view7f0d0183 = view;
    // Debounced, so a quick double tap does not call commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPopup target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContext = null;

    // Clearing the listener stops the view from holding the popup.
    view7f0d0183.setOnClickListener(null);
    view7f0d0183 = null;
  }
}
