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
 * Binds AddressActivity's address list and title, and routes the back area and the add button to
 * back and goNewAddress.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View view7f0d00cf;

  private View view7f0d00be;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // A typed lookup fails if the view is missing or is not a RecyclerView. Construction then
    // stops with some fields already assigned.
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0d00cf = view;
    // Butter Knife's debouncing listener drops quick repeat taps, so back fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'goNewAddress'");
    view7f0d00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNewAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the cleanup, so the next call reaches the exception at the guard
    // above.
    this.target = null;

    target.rvAddress = null;
    target.tvTitle = null;

    // Detaching both listeners drops their references to the activity.
    view7f0d00cf.setOnClickListener(null);
    view7f0d00cf = null;
    view7f0d00be.setOnClickListener(null);
    view7f0d00be = null;
  }
}
