/*
 * Created when UpdateAgePopup calls ButterKnife.bind. It must assign edtUserAge before the
 * constructor sets its length filter. It routes tvOk to sure() and tvCancel to cancel() through
 * debouncing listeners.
 */
package net.velridex.accounting.popup;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class UpdateAgePopup_ViewBinding implements Unbinder {
  private UpdateAgePopup target;

  private View tvCancelView;
  private View tvOkView;

  public UpdateAgePopup_ViewBinding(UpdateAgePopup target, View source) {
    this.target = target;

    View view;
    // Throws if edtUserAge is missing from popup_updateage or is not an EditText.
    target.edtUserAge = Utils.findRequiredViewAsType(source, R.id.edtUserAge, "field 'edtUserAge'", EditText.class);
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
    UpdateAgePopup target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserAge = null;

    // Detaches both listeners so the views stop calling into the popup after unbinding.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
