/*
 * Wires an ExaminationActivity to its layout. Each required view is looked up by id and stored in
 * the activity's fields, and debounced click listeners forward taps to the handler methods mark,
 * hand, Analysis, del, card, back, up and next. The binder keeps its own reference to every
 * clickable view, so unbind can detach those listeners later. A missing id or a view of the wrong
 * type makes construction throw. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package net.velridex.accounting.examination;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null also marks the
   * binding as already released.
   */
  private ExaminationActivity target;

  /**
   * One field per click handler holds its view. Four of these views (tvCard, layoutBack, tvUp,
   * tvNext) have no activity field, so unbind can reach them only through this binder.
   */
  private View ivMarkView;

  private View tvHandView;

  private View tvAnalysisView;

  private View layoutDelView;

  private View tvCardView;

  private View layoutBackView;

  private View tvUpView;

  private View tvNextView;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // The window's decor view is the search root, so any id in the activity's view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", AdapterViewFlipper.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept for the listener.
    View view = Utils.findRequiredView(source, R.id.ivMark, "field 'ivMark' and method 'mark'");
    target.ivMark = Utils.castView(view, R.id.ivMark, "field 'ivMark'", ImageView.class);
    ivMarkView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap on ivMark
    // reaches mark only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mark();
      }
    });
    target.tvMarkText = Utils.findRequiredViewAsType(source, R.id.tvMarkText, "field 'tvMarkText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount, "field 'tvQuestionCount'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    // The local view variable is reused for each clickable view in turn. The matching binder field
    // keeps the reference after this constructor ends.
    view = Utils.findRequiredView(source, R.id.tvHand, "field 'tvHand' and method 'hand'");
    target.tvHand = Utils.castView(view, R.id.tvHand, "field 'tvHand'", TextView.class);
    tvHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hand();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAnalysis, "field 'tvAnalysis' and method 'Analysis'");
    target.tvAnalysis = Utils.castView(view, R.id.tvAnalysis, "field 'tvAnalysis'", TextView.class);
    tvAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Analysis();
      }
    });
    // tvTimes and chronometer are bound as Chronometer and tvTimeEnd as TextView, so the layout
    // must declare matching types or binding throws.
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'tvTimes'", Chronometer.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tvTimeEnd, "field 'tvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutDel, "field 'layoutDel' and method 'del'");
    target.layoutDel = Utils.castView(view, R.id.layoutDel, "field 'layoutDel'", LinearLayout.class);
    layoutDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layoutMark, "field 'layoutMark'", LinearLayout.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'layoutTime'", LinearLayout.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    // card, back, up and next are bound to methods only. Their views are stored in this binder,
    // not on the activity.
    view = Utils.findRequiredView(source, R.id.tvCard, "method 'card'");
    tvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card();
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
    view = Utils.findRequiredView(source, R.id.tvUp, "method 'up'");
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.up();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'next'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the view
    // fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference held by the activity, so no view is reached through it after
    // unbind.
    target.vf = null;
    target.ivMark = null;
    target.tvMarkText = null;
    target.tvTitle = null;
    target.tvQuestionCount = null;
    target.tvNum = null;
    target.tvComment = null;
    target.tvHand = null;
    target.tvAnalysis = null;
    target.tvTimes = null;
    target.tvTimeEnd = null;
    target.layoutDel = null;
    target.layoutMark = null;
    target.layoutTime = null;
    target.chronometer = null;

    // Each listener is detached before its reference is dropped, because the anonymous listeners
    // hold the target activity.
    ivMarkView.setOnClickListener(null);
    ivMarkView = null;
    tvHandView.setOnClickListener(null);
    tvHandView = null;
    tvAnalysisView.setOnClickListener(null);
    tvAnalysisView = null;
    layoutDelView.setOnClickListener(null);
    layoutDelView = null;
    tvCardView.setOnClickListener(null);
    tvCardView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
