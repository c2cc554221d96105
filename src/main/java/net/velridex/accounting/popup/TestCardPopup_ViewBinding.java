/*
 * Connects TestCardPopup to its layout by filling the card grid field and routing taps on
 * layoutDel and ivClose to del() and close(). The findRequired lookups throw when an id is missing
 * from the inflated content. Each click goes through a debouncing listener, so quick repeat taps
 * are dropped.
 */
package net.velridex.accounting.popup;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class TestCardPopup_ViewBinding implements Unbinder {
  private TestCardPopup target;

  private View layoutDelView;
  private View ivCloseView;

  public TestCardPopup_ViewBinding(TestCardPopup target, View source) {
    this.target = target;

    View view;
    target.card = Utils.findRequiredViewAsType(source, R.id.gvCard, "field 'card'", GridView.class);
    view = Utils.findRequiredView(source, R.id.layoutDel, "method 'del'");
    layoutDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    TestCardPopup target = this.target;
    // A second unbind throws here, and clearing target right after this check is what makes
    // repeats fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;

    layoutDelView.setOnClickListener(null);
    layoutDelView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
