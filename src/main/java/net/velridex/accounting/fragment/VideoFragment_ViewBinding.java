/*
 * Binds VideoFragment's rvVideoPost field to the RecyclerView with id rvVideoPost and clears it
 * again on unbind. The constructor performs the lookup, and after unbind any further unbind call
 * fails.
 */
package net.velridex.accounting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // Throws during binding if the layout has no view with this id or the view is not a
    // RecyclerView.
    target.rvVideoPost = Utils.findRequiredViewAsType(source, R.id.rvVideoPost, "field 'rvVideoPost'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoPost = null;
  }
}
