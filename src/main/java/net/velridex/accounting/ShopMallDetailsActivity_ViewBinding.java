/*
 * Wires ShopMallDetailsActivity to its layout. The constructor looks up five required views by id,
 * stores them in the activity's fields and sets click listeners that call GoBuy and back; unbind
 * reverses all of this. The one-argument constructor uses the window's decor view as its source,
 * so the content view must already be set.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.androidkun.xtablayout.XTabLayout;

public class ShopMallDetailsActivity_ViewBinding implements Unbinder {
  private ShopMallDetailsActivity target;

  private View viewGoBuy;

  private View viewBack;

  @UiThread
  public ShopMallDetailsActivity_ViewBinding(ShopMallDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMallDetailsActivity_ViewBinding(final ShopMallDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when its id is absent from the source view, and the string
    // names the field or method that needed it.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tvPayNum, "field 'tvPayNum'", TextView.class);
    target.tbShopDetails = Utils.findRequiredViewAsType(source, R.id.tbShopDetails, "field 'tbShopDetails'", XTabLayout.class);
    target.vpShopDetails = Utils.findRequiredViewAsType(source, R.id.vpShopDetails, "field 'vpShopDetails'", ViewPager.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jsFineVideo, "field 'jzvdStd'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.tvGoBuys, "method 'GoBuy'");
    viewGoBuy = view;
    // Clicks go through DebouncingOnClickListener, which suppresses rapid repeat clicks on the buy
    // button and the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    viewBack = view;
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
    ShopMallDetailsActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvPayNum = null;
    target.tbShopDetails = null;
    target.vpShopDetails = null;
    target.jzvdStd = null;

    // Removing the listeners and dropping the views means neither keeps the activity reachable
    // through this binding.
    viewGoBuy.setOnClickListener(null);
    viewGoBuy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
