// Generated code from Butter Knife. Do not modify!
package net.velridex.accounting;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.velridex.accounting.utils.TEditText;

/**
 * Binds SendPostActivity's title, a comment view that is both a field and a click target, the text
 * editor, a counter, two lists and a back area, then tears them down in unbind.
 */
public class SendPostActivity_ViewBinding implements Unbinder {
  private SendPostActivity target;

  /**
   * The tvComment view, kept so unbind can drop its listener.
   */
  private View view7f0d00bc;

  /**
   * The back area, kept for the same reason.
   */
  private View view7f0d00cf;

  @UiThread
  public SendPostActivity_ViewBinding(SendPostActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendPostActivity_ViewBinding(final SendPostActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvComment is looked up once and used twice. It is cast to TextView for the field and given
    // the click handler that calls savePosts(), and castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'savePosts'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    view7f0d00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePosts();
      }
    });
    // The view must be a TEditText or a subclass of it, or this lookup throws.
    target.edtContext = Utils.findRequiredViewAsType(source, R.id.edtContext, "field 'edtContext'", TEditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // The field name and view id differ here: mRecyclerView comes from R.id.recycler.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rvConversation, "field 'rvConversation'", RecyclerView.class);
    // A tap on layoutBack calls back() through a debouncing listener.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0d00cf = view;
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
    SendPostActivity target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvComment = null;
    target.edtContext = null;
    target.tvNum = null;
    target.mRecyclerView = null;
    target.rvConversation = null;

    // Both listeners capture the activity, so they are cleared before the view references are
    // dropped.
    view7f0d00bc.setOnClickListener(null);
    view7f0d00bc = null;
    view7f0d00cf.setOnClickListener(null);
    view7f0d00cf = null;
  }
}
