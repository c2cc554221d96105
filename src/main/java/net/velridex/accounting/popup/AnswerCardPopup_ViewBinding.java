/*
 * Wires AnswerCardPopup to its layout. The constructor finds the grid and two clickable views;
 * each is required, so a missing id throws. Clicks are routed to del and close, and unbind
 * reverses all of this once.
 */
package net.velridex.accounting.popup;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class AnswerCardPopup_ViewBinding implements Unbinder {
  private AnswerCardPopup target;

  private View view7f080135;

  private View view7f0800ee;

  public AnswerCardPopup_ViewBinding(AnswerCardPopup target, View source) {
    this.target = target;

    View view;
    target.card = Utils.findRequiredViewAsType(source, R.id.gvCard, "field 'card'", GridView.class);
    view = Utils.findRequiredView(source, R.id.layoutDel, "method 'del'");
    view7f080135 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap cannot send del's request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AnswerCardPopup target = this.target;
    // A second unbind throws instead of passing silently. The target, grid and view fields are
    // nulled so this binding no longer holds references to them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;

    view7f080135.setOnClickListener(null);
    view7f080135 = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
  }
}
