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
 * Binds InformationListActivity's list and title, with ivBack as the back control, and clears them
 * in unbind.
 */
public class InformationListActivity_ViewBinding implements Unbinder {
  private InformationListActivity target;

  private View view7f0d00cb;

  @UiThread
  public InformationListActivity_ViewBinding(InformationListActivity target) {
    // Needs the content view set beforehand, because it searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationListActivity_ViewBinding(final InformationListActivity target, View source) {
    this.target = target;

    View view;
    // Fails if rvInformation is absent or not a RecyclerView.
    target.rvInformation = Utils.findRequiredViewAsType(source, R.id.rvInformation, "field 'rvInformation'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Like the post details screen, back uses ivBack, not layoutBack.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    view7f0d00cb = view;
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
    InformationListActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInformation = null;
    target.tvTitle = null;

    // Removes the listener, which holds the activity.
    view7f0d00cb.setOnClickListener(null);
    view7f0d00cb = null;
  }
}
