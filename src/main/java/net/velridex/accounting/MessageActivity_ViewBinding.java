// Generated code from Butter Knife. Do not modify!
package net.velridex.accounting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MessageActivity's title, a radio group with two buttons, an empty-state layout and two
 * recycler views, plus a back handler.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view7f0d00cf;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views come from source, which is the decor view when the one-argument constructor is used.
   */
  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The group and its two buttons are bound as separate fields. Nothing here links them; any
    // checked-change handling belongs to the activity.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioMessage = Utils.findRequiredViewAsType(source, R.id.radioMessage, "field 'radioMessage'", RadioButton.class);
    target.radioInteraction = Utils.findRequiredViewAsType(source, R.id.radioInteraction, "field 'radioInteraction'", RadioButton.class);
    // layoutNodata must be a RelativeLayout, or the typed lookup throws.
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layoutNodata, "field 'layoutNodata'", RelativeLayout.class);
    // The field recyclerView is bound to id rvMessage. The description uses the field name, so
    // errors name recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'recyclerView'", RecyclerView.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rvNotice, "field 'rvNotice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0d00cf = view;
    // A debounced back handler; quick repeats are dropped.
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
    MessageActivity target = this.target;
    // A second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled so the views are not kept after unbind.
    target.tvTitle = null;
    target.radioGroup = null;
    target.radioMessage = null;
    target.radioInteraction = null;
    target.layoutNodata = null;
    target.recyclerView = null;
    target.rvNotice = null;

    view7f0d00cf.setOnClickListener(null);
    view7f0d00cf = null;
  }
}
