/*
 * Binds RadioStationFragment's seven view fields from the inflated layout and wires debounced
 * clicks: the play bar cover calls paly and layoutChange calls change. The constructor throws if a
 * required id is missing. unbind nulls the fields the fragment's HTTP callbacks check, detaches
 * both listeners, and may run only once.
 */
package net.velridex.accounting.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class RadioStationFragment_ViewBinding implements Unbinder {
  private RadioStationFragment target;

  /**
   * Cover view, kept so unbind can remove its click listener.
   */
  private View view7f080262;

  /**
   * layoutChange view; the fragment has no field for it, so this is the only reference unbind can
   * use.
   */
  private View view7f080270;

  public RadioStationFragment_ViewBinding(final RadioStationFragment target, View source) {
    this.target = target;

    target.rvRadioList = Utils.findRequiredViewAsType(source, R.id.rvRadioList, "field 'rvRadioList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layoutBack, "field 'layoutBack'", LinearLayout.class);
    target.rvRadioAlbumList = Utils.findRequiredViewAsType(source, R.id.rvRadioAlbumList, "field 'rvRadioAlbumList'", RecyclerView.class);
    // A single lookup feeds both the imgPaly field and the paly click handler.
    View view = Utils.findRequiredView(source, R.id.iv_play_bar_cover, "field 'imgPaly' and method 'paly'");
    target.imgPaly = Utils.castView(view, R.id.iv_play_bar_cover, "field 'imgPaly'", ImageView.class);
    view7f080262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paly();
      }
    });
    target.flPlayBar = Utils.findRequiredViewAsType(source, R.id.fl_play_bar, "field 'flPlayBar'", FrameLayout.class);
    // This view is bound only for its click, which reloads the radio grid.
    view = Utils.findRequiredView(source, R.id.layoutChange, "method 'change'");
    view7f080270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
  }

  @Override
  public void unbind() {
    RadioStationFragment target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRadioList = null;
    target.tvTitle = null;
    target.ivBanner = null;
    target.layoutBack = null;
    target.rvRadioAlbumList = null;
    target.imgPaly = null;
    target.flPlayBar = null;

    view7f080262.setOnClickListener(null);
    view7f080262 = null;
    view7f080270.setOnClickListener(null);
    view7f080270 = null;
  }
}
