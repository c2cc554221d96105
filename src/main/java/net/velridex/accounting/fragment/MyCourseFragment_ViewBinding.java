package net.velridex.accounting.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

/**
 * Binds rvMyAppointment for MyCourseFragment. Calling unbind() a second time throws
 * IllegalStateException.
 */
public class MyCourseFragment_ViewBinding implements Unbinder {
  private MyCourseFragment target;

  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    this.target = target;

    target.rvMyAppointment = Utils.findRequiredViewAsType(source, R.id.rvMyAppointment, "field 'rvMyAppointment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyAppointment = null;
  }
}
