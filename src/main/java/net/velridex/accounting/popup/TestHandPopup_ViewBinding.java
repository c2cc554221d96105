/*
 * Created when TestHandPopup calls ButterKnife.bind. It attaches debouncing click listeners when
 * constructed and detaches them in unbind. It keeps the two found views only so that it can detach
 * them later.
 */
package net.velridex.accounting.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

/**
 * Wires tvCancel to cancel() and tvOk to tvOk(). Both ids must exist in hand_popup, or binding
 * throws.
 */
public class TestHandPopup_ViewBinding implements Unbinder {
  private TestHandPopup target;

  private View tvCancelView;
  private View tvOkView;

  public TestHandPopup_ViewBinding(TestHandPopup target, View source) {
    this.target = target;

    View view;
    // If the id is absent, the lookup puts this description string into the exception message.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'cancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'tvOk'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOk();
      }
    });
  }

  @Override
  public void unbind() {
    TestHandPopup target = this.target;
    // A second unbind throws, and nulling target right after this check makes every repeat fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
