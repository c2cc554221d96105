/*
 * Created when the one-argument UpdateNickNamePopup constructor calls ButterKnife.bind. The
 * two-argument constructor never calls bind, so this class runs only for the first one. It assigns
 * edtUserName before that constructor adds its ten-character filter, and it routes tvOk to sure()
 * and tvCancel to cancel() through debouncing listeners.
 */
package net.velridex.accounting.popup;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class UpdateNickNamePopup_ViewBinding implements Unbinder {
  private UpdateNickNamePopup target;

  private View tvCancelView;
  private View tvOkView;

  public UpdateNickNamePopup_ViewBinding(UpdateNickNamePopup target, View source) {
    this.target = target;

    View view;
    // Throws if edtUserName is missing from the inflated layout or is not an EditText.
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'cancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'sure'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNickNamePopup target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;

    // Detaches both listeners so taps after unbinding no longer reach the popup.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
