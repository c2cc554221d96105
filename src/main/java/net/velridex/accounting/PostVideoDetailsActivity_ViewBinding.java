/*
 * Ties PostVideoDetailsActivity to its layout. The constructor looks up each view by id, requires
 * it to exist with the expected type and stores it in the activity's fields. It also attaches
 * debounced click listeners that call comment, collection, fabulous and back. unbind reverses all
 * of this once; a second call throws IllegalStateException.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

public class PostVideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the bindings as already cleared.
   */
  private PostVideoDetailsActivity target;

  /**
   * Kept only so unbind can detach listeners: view7f08027c is the tvComment view, view7f080132
   * layoutCollection, view7f080136 layoutFabulous, view7f08012d layoutBack.
   */
  private View view7f08027c;

  private View view7f080132;

  private View view7f080136;

  private View view7f08012d;

  public PostVideoDetailsActivity_ViewBinding(PostVideoDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PostVideoDetailsActivity_ViewBinding(PostVideoDetailsActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has another type; the quoted text names the field in that
    // error.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tvPostTime, "field 'tvPostTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tvCommentContent, "field 'tvCommentContent'", TextView.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzVideoPost, "field 'jzvdStd'", JzvdStd.class);
    target.rvVideoComment = Utils.findRequiredViewAsType(source, R.id.rvVideoComment, "field 'rvVideoComment'", RecyclerView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.ivFabulous, "field 'ivFabulous'", ImageView.class);
    target.tvPostCount = Utils.findRequiredViewAsType(source, R.id.tvPostCount, "field 'tvPostCount'", TextView.class);
    target.tvFabulousCount = Utils.findRequiredViewAsType(source, R.id.tvFabulousCount, "field 'tvFabulousCount'", TextView.class);
    View view;
    // tvComment is both a field and a click target, so it is found once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'comment'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    view7f08027c = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
    // comment() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCollection, "method 'collection'");
    view7f080132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFabulous, "method 'fabulous'");
    view7f080136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabulous();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f08012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PostVideoDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvUserName = null;
    target.tvPostTime = null;
    target.tvCommentContent = null;
    target.jzvdStd = null;
    target.rvVideoComment = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.tvZan = null;
    target.ivFabulous = null;
    target.tvPostCount = null;
    target.tvFabulousCount = null;
    target.tvComment = null;

    // Removing each listener drops the views' references to the listener objects that call into
    // the activity.
    view7f08027c.setOnClickListener(null);
    view7f08027c = null;
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
    view7f080136.setOnClickListener(null);
    view7f080136 = null;
    view7f08012d.setOnClickListener(null);
    view7f08012d = null;
  }
}
