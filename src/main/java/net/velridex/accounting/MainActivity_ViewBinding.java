/*
 * Binds MainActivity's layout views into its fields and clears them again. The one-argument
 * constructor uses the activity's window decor view as the search root and passes it to the
 * two-argument one, which looks up each view by id and assigns it. After that, unbind clears the
 * target and every field and may be called only once.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", FrameLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rgMain, "field 'radioGroup'", RadioGroup.class);
    target.rbHomePage = Utils.findRequiredViewAsType(source, R.id.rbHomePage, "field 'rbHomePage'", RadioButton.class);
    target.rbLiveVideo = Utils.findRequiredViewAsType(source, R.id.rbLiveVideo, "field 'rbLiveVideo'", RadioButton.class);
    target.rbShopMall = Utils.findRequiredViewAsType(source, R.id.rbShopMall, "field 'rbShopMall'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rbMine, "field 'rbMine'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.radioGroup = null;
    target.rbHomePage = null;
    target.rbLiveVideo = null;
    target.rbShopMall = null;
    target.rbMine = null;
  }
}
