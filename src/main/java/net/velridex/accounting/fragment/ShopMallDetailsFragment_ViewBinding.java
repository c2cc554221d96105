// Generated code from Butter Knife. Do not modify!
package net.velridex.accounting.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.velridex.accounting.R;
import net.velridex.accounting.utils.LollipopFixedWebView;

/**
 * Connects ShopMallDetailsFragment's web view and four text views to the fragment's layout and
 * nulls them in unbind. There is only a two-argument constructor, so the caller supplies the root
 * view to search. No click handlers are bound, so no views are kept here.
 */
public class ShopMallDetailsFragment_ViewBinding implements Unbinder {
  private ShopMallDetailsFragment target;

  @UiThread
  public ShopMallDetailsFragment_ViewBinding(ShopMallDetailsFragment target, View source) {
    this.target = target;

    // The webView field comes from R.id.wbDetails and must be a LollipopFixedWebView, or this
    // throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wbDetails, "field 'webView'", LollipopFixedWebView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvShopDetails = Utils.findRequiredViewAsType(source, R.id.tvShopDetails, "field 'tvShopDetails'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // tvPrice and tvPrices are separate views with separate ids, and both are required.
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tvPrices, "field 'tvPrices'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMallDetailsFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvShopName = null;
    target.tvShopDetails = null;
    target.tvPrice = null;
    target.tvPrices = null;
  }
}
