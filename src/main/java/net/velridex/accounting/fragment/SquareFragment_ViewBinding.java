/*
 * Binds SquareFragment's two RecyclerView fields to the views with ids rvTopping and rvPost, and
 * later clears them. The constructor does the lookup and unbind undoes it, and after that a second
 * unbind fails.
 */
package net.velridex.accounting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  @UiThread
  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, so a wrong layout
    // fails at bind time rather than later.
    target.rvTopping = Utils.findRequiredViewAsType(source, R.id.rvTopping, "field 'rvTopping'", RecyclerView.class);
    target.rvPost = Utils.findRequiredViewAsType(source, R.id.rvPost, "field 'rvPost'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // Calling unbind twice throws instead of clearing the fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopping = null;
    target.rvPost = null;
  }
}
