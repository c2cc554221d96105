package net.velridex.accounting.popup;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

/**
 * Attaches TestAnswerCardPopup's grid field and wires the delete row and the close icon to del and
 * close through debouncing listeners. Both clickable views are kept so that unbind can remove
 * their listeners.
 */
public class TestAnswerCardPopup_ViewBinding implements Unbinder {
  private TestAnswerCardPopup target;

  private View view2131231029;

  private View view2131230958;

  public TestAnswerCardPopup_ViewBinding(TestAnswerCardPopup target, View source) {
    this.target = target;

    View view;
    // Finds and casts the grid in one step. The two clickable views have no field on the target,
    // so only this binding keeps them.
    target.card = Utils.findRequiredViewAsType(source, R.id.gvCard, "field 'card'", GridView.class);
    view = Utils.findRequiredView(source, R.id.layoutDel, "method 'del'");
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    TestAnswerCardPopup target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only card is a target field; the two listeners are cleared below through the kept views.
    target.card = null;

    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
  }
}
