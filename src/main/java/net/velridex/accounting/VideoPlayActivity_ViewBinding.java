/*
 * Puts the JzvdStd view with id jsFineVideo into VideoPlayActivity's field, looking it up in the
 * window's decor view by default. unbind clears the field once and throws if it is called again.
 */
package net.velridex.accounting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a JzvdStd.
    target.jsFineVideo = Utils.findRequiredViewAsType(source, R.id.jsFineVideo, "field 'jsFineVideo'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jsFineVideo = null;
  }
}
