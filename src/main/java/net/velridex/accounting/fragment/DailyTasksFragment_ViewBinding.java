/*
 * Finds DailyTasksFragment's rvDailyTasks view by id in the inflated layout, assigns it to the
 * fragment, and nulls it again when unbound.
 */
package net.velridex.accounting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class DailyTasksFragment_ViewBinding implements Unbinder {
  private DailyTasksFragment target;

  @UiThread
  public DailyTasksFragment_ViewBinding(DailyTasksFragment target, View source) {
    this.target = target;

    // This throws if no RecyclerView with this id exists in the source view.
    target.rvDailyTasks = Utils.findRequiredViewAsType(source, R.id.rvDailyTasks, "field 'rvDailyTasks'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTasksFragment target = this.target;
    // A repeated unbind reaches here with target already null and fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDailyTasks = null;
  }
}
