/*
 * Wires the two subject rows of a SelectSubjectActivity to its go1 and go2 handlers. It sets no
 * fields, only click listeners, which unbind removes.
 */
package net.velridex.accounting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectSubjectActivity_ViewBinding implements Unbinder {
  private SelectSubjectActivity target;

  private View layout1View;
  private View layout2View;

  /**
   * Takes the window's decor view as the root, so it must run after setContentView.
   */
  public SelectSubjectActivity_ViewBinding(SelectSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSubjectActivity_ViewBinding(final SelectSubjectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description text is used in that error.
    view = Utils.findRequiredView(source, R.id.layout1, "method 'go1'");
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go1();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "method 'go2'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSubjectActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
  }
}
