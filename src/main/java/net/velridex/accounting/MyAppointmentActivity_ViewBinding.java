/*
 * Binds MyAppointmentActivity's player and list fields, wires the back view's click to back(), and
 * undoes both in unbind. The one-argument constructor searches from the window decor view. The
 * other constructor looks up each required view by id and throws if a view is missing or of the
 * wrong type.
 */
package net.velridex.accounting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

public class MyAppointmentActivity_ViewBinding implements Unbinder {
  private MyAppointmentActivity target;

  private View layoutBackView;

  @UiThread
  public MyAppointmentActivity_ViewBinding(MyAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppointmentActivity_ViewBinding(final MyAppointmentActivity target, View source) {
    this.target = target;

    target.jsFineVideo = Utils.findRequiredViewAsType(source, R.id.jsFineVideo, "field 'jsFineVideo'", JzvdStd.class);
    target.rvMyAppointment = Utils.findRequiredViewAsType(source, R.id.rvMyAppointment, "field 'rvMyAppointment'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls back only once.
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
    MyAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jsFineVideo = null;
    target.rvMyAppointment = null;

    // The listener is removed through the view kept here, because the activity holds no field for
    // it.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
