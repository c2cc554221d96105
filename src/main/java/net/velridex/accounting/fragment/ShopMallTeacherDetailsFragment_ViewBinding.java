/*
 * Binds ShopMallTeacherDetailsFragment's RecyclerView field from the inflated layout, throwing if
 * the id is missing, and nulls it on unbind.
 */
package net.velridex.accounting.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class ShopMallTeacherDetailsFragment_ViewBinding implements Unbinder {
  private ShopMallTeacherDetailsFragment target;

  public ShopMallTeacherDetailsFragment_ViewBinding(ShopMallTeacherDetailsFragment target,
      View source) {
    this.target = target;

    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rvTeacher, "field 'rvTeacher'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopMallTeacherDetailsFragment target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacher = null;
  }
}
