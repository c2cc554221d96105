/*
 * Binds and releases the one RecyclerView field of MyAppointmentFragment: the constructor looks up
 * rvMyAppointment by id and casts it, failing if the id is missing, and unbind nulls both the
 * field and the fragment reference, throwing if called a second time.
 */
package net.velridex.accounting.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class MyAppointmentFragment_ViewBinding implements Unbinder {
  private MyAppointmentFragment target;

  public MyAppointmentFragment_ViewBinding(MyAppointmentFragment target, View source) {
    this.target = target;

    target.rvMyAppointment = Utils.findRequiredViewAsType(source, R.id.rvMyAppointment, "field 'rvMyAppointment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyAppointment = null;
  }
}
