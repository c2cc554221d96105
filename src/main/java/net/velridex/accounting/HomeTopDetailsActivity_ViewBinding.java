/*
 * Connects HomeTopDetailsActivity to its layout. The constructor looks up each required view by id
 * and assigns it to the activity's public fields. It also attaches debounced click listeners that
 * call saveComment and sort. unbind reverses all of this.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.utils.LollipopFixedWebView;

public class HomeTopDetailsActivity_ViewBinding implements Unbinder {
  private HomeTopDetailsActivity target;

  private View tvCommentView;

  private View tvSortView;

  public HomeTopDetailsActivity_ViewBinding(HomeTopDetailsActivity target) {
    // With no source view given, lookups start from the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public HomeTopDetailsActivity_ViewBinding(final HomeTopDetailsActivity target, View source) {
    this.target = target;

    target.tvTitlesx = Utils.findRequiredViewAsType(source, R.id.tvTitlesx, "field 'tvTitlesx'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rvPostComment = Utils.findRequiredViewAsType(source, R.id.rvPostComment, "field 'rvPostComment'", RecyclerView.class);
    View view;
    // The description string only feeds the error message that is thrown when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'saveComment'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap yields
    // one saveComment call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSort, "method 'sort'");
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort();
      }
    });
  }

  @Override
  public void unbind() {
    HomeTopDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlesx = null;
    target.webView = null;
    target.tvTime = null;
    target.rvPostComment = null;
    target.tvComment = null;

    // The listeners are removed so the views no longer hold references to this binding's target.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
  }
}
