/*
 * Connects FineTalkVideoActivity's annotated views and click methods to the views under a root
 * view. layoutNoLogin and ivPlay are both assigned to fields and given click listeners;
 * layoutPlayBg is only assigned; layoutBack only gets a listener that calls back. Each listener is
 * debounced and calls the matching activity method. unbind clears the fields and listeners and may
 * run only once.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FineTalkVideoActivity_ViewBinding implements Unbinder {
  private FineTalkVideoActivity target;

  private View layoutNoLoginView;
  private View ivPlayView;
  private View layoutBackView;

  @UiThread
  public FineTalkVideoActivity_ViewBinding(FineTalkVideoActivity target) {
    // Searching from the decor view needs setContentView to have run first; in the activity's
    // onCreate, ButterKnife.bind comes after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FineTalkVideoActivity_ViewBinding(final FineTalkVideoActivity target, View source) {
    this.target = target;

    View view;
    // Because this view is both a field and a click target, it is found once and then cast; the
    // description names both in the error raised for a missing view.
    view = Utils.findRequiredView(source, R.id.layoutNoLogin, "field 'layoutNoLogin' and method 'goLogin'");
    target.layoutNoLogin = Utils.castView(view, R.id.layoutNoLogin, "field 'layoutNoLogin'", LinearLayout.class);
    layoutNoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    target.layoutPlayBg = Utils.findRequiredViewAsType(source, R.id.layoutPlayBg, "field 'layoutPlayBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'ivPlay'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlay();
      }
    });
    // layoutBack has no field in the activity, so only its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackView = view;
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
    FineTalkVideoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNoLogin = null;
    target.layoutPlayBg = null;
    target.ivPlay = null;

    // Each listener is detached before its view reference is dropped, so the views stop calling
    // into the activity.
    layoutNoLoginView.setOnClickListener(null);
    layoutNoLoginView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
