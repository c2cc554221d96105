/*
 * Connects FindFragment's four view fields and four click handlers to the inflated layout. Each
 * clickable view is kept in its own field so unbind can detach its listener later. The constructor
 * assigns the fields and listeners, and unbind reverses both, one time only.
 */
package net.velridex.accounting.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.accounting.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * These four views are held only so unbind can remove their listeners. They are kept apart from
   * the target's fields because ivMessage, layoutCollection and ivPost have no field on
   * FindFragment.
   */
  private View editTextView;

  private View ivMessageView;

  private View layoutCollectionView;

  private View ivPostView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rvConversation, "field 'rvConversation'", RecyclerView.class);
    target.tbLiveBroadcast = Utils.findRequiredViewAsType(source, R.id.tbLiveBroadcast, "field 'tbLiveBroadcast'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The editText view is both a bound field and a click target. It is found once as a plain
    // View, then cast, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.editText, "field 'editText' and method 'find'");
    target.editText = Utils.castView(view, R.id.editText, "field 'editText'", EditText.class);
    editTextView = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the main
    // thread. A quick double tap therefore starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.find();
      }
    });
    // ivMessage has only a click binding. The description string names just the method, for the
    // error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.ivMessage, "method 'goMessage'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCollection, "method 'layoutCollection'");
    layoutCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPost, "method 'GoPost'");
    ivPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoPost();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call fails at the null check above instead of running
    // the cleanup twice.
    this.target = null;

    target.rvConversation = null;
    target.tbLiveBroadcast = null;
    target.viewPager = null;
    target.editText = null;

    // Removing the listeners stops the anonymous click classes, which capture target, from holding
    // onto the fragment through its views.
    editTextView.setOnClickListener(null);
    editTextView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    layoutCollectionView.setOnClickListener(null);
    layoutCollectionView = null;
    ivPostView.setOnClickListener(null);
    ivPostView = null;
  }
}
