/*
 * Connects PostDetailsActivity's bound fields and click handlers to the views in its layout. The
 * constructor looks up each view by id, casts it into the matching field, and attaches a
 * DebouncingOnClickListener for tvComment, layoutComment, layoutCollection, layoutFabulous and
 * layoutBack. Each listener calls the activity's matching handler. The clickable views are kept in
 * fields so that unbind can detach their listeners and drop every reference back to the activity.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here afterwards marks the binding as already released.
   */
  private PostDetailsActivity target;

  private View tvCommentView;
  private View layoutCommentView;
  private View layoutCollectionView;
  private View layoutFabulousView;
  private View layoutBackView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found.
   */
  public PostDetailsActivity_ViewBinding(PostDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostDetailsActivity_ViewBinding(final PostDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tvPostTime, "field 'tvPostTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tvCommentContent, "field 'tvCommentContent'", TextView.class);
    target.rvImgURL = Utils.findRequiredViewAsType(source, R.id.rvImgURL, "field 'rvImgURL'", RecyclerView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.tvPostCount = Utils.findRequiredViewAsType(source, R.id.tvPostCount, "field 'tvPostCount'", TextView.class);
    target.tvFabulousCount = Utils.findRequiredViewAsType(source, R.id.tvFabulousCount, "field 'tvFabulousCount'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.ivFabulous, "field 'ivFabulous'", ImageView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    // tvComment is both a field and a click target, so the view is found once, then cast for the
    // field and kept for the listener.
    View view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'comment'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    // Debouncing listeners ignore further clicks until the main thread has handled the first one,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
    // The four layout views carry only a click handler, so only the view itself is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.layoutComment, "method 'saveComment'");
    layoutCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCollection, "method 'collection'");
    layoutCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFabulous, "method 'fabulous'");
    layoutFabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabulous();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PostDetailsActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvUserName = null;
    target.tvPostTime = null;
    target.tvCommentContent = null;
    target.rvImgURL = null;
    target.rvComment = null;
    target.tvPostCount = null;
    target.tvFabulousCount = null;
    target.tvZan = null;
    target.tvCollection = null;
    target.ivFabulous = null;
    target.ivCollection = null;
    target.tvComment = null;

    // Removing the listeners cuts the path from the views back to target, which the anonymous
    // listener classes captured.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
    layoutCollectionView.setOnClickListener(null);
    layoutCollectionView = null;
    layoutFabulousView.setOnClickListener(null);
    layoutFabulousView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
