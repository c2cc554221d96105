/*
 * Binds QuestionBankActivity's RecyclerView and title fields and attaches debounced click
 * listeners that call its six navigation and back handlers; unbind reverses all of it. Views bound
 * only to a method are never stored in the activity, only in this class, so their listeners can
 * still be removed later.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionBankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private QuestionBankActivity target;

  private View layoutBackView;
  private View layoutTestView;
  private View layoutRealTestView;
  private View layoutWrongTestView;
  private View layoutTagTestView;
  private View layoutDayTestView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public QuestionBankActivity_ViewBinding(QuestionBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionBankActivity_ViewBinding(final QuestionBankActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the field named in the
    // message.
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rvChapter, "field 'rvChapter'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'finished'");
    layoutBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has processed the first one, so a fast double tap does not start the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finished();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTest, "method 'goTest'");
    layoutTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRealTest, "method 'goRealTest'");
    layoutRealTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRealTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWrongTest, "method 'goWrongTest'");
    layoutWrongTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWrongTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTagTest, "method 'goTagTest'");
    layoutTagTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTagTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDayTest, "method 'goDayTest'");
    layoutDayTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDayTest();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionBankActivity target = this.target;
    // Throws if unbind already ran, since target was then set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChapter = null;
    target.tvTitle = null;

    // Listeners are detached and the view references dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutTestView.setOnClickListener(null);
    layoutTestView = null;
    layoutRealTestView.setOnClickListener(null);
    layoutRealTestView = null;
    layoutWrongTestView.setOnClickListener(null);
    layoutWrongTestView = null;
    layoutTagTestView.setOnClickListener(null);
    layoutTagTestView = null;
    layoutDayTestView.setOnClickListener(null);
    layoutDayTestView = null;
  }
}
