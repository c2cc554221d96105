// Generated code from Butter Knife. Do not modify!
package net.velridex.accounting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds FindSearchActivity's result list, search box and the three views of the empty state, with
 * a back handler, and releases them in unbind.
 */
public class FindSearchActivity_ViewBinding implements Unbinder {
  private FindSearchActivity target;

  private View view7f0d00cf;

  @UiThread
  public FindSearchActivity_ViewBinding(FindSearchActivity target) {
    // Relies on setContentView having filled the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSearchActivity_ViewBinding(final FindSearchActivity target, View source) {
    this.target = target;

    View view;
    // Five required typed lookups run in a row. A missing id or wrong class stops at that view and
    // leaves the rest unassigned.
    target.rvSearList = Utils.findRequiredViewAsType(source, R.id.rvSearList, "field 'rvSearList'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.ivNo, "field 'ivNo'", ImageView.class);
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tvNoMessage, "field 'tvNoMessage'", TextView.class);
    // layoutNo is bound as a LinearLayout, so the layout must declare that exact class or a
    // subclass of it.
    target.layoutNo = Utils.findRequiredViewAsType(source, R.id.layoutNo, "field 'layoutNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0d00cf = view;
    // The back handler is debounced, so repeat taps in quick succession are ignored.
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
    FindSearchActivity target = this.target;
    // Throws if bindings were already cleared rather than acting on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from keeping the old views after unbind.
    target.rvSearList = null;
    target.editText = null;
    target.ivNo = null;
    target.tvNoMessage = null;
    target.layoutNo = null;

    // The listener holds the activity until it is removed here.
    view7f0d00cf.setOnClickListener(null);
    view7f0d00cf = null;
  }
}
