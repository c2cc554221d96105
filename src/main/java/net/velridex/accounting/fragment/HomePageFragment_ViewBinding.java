/*
 * Connects HomePageFragment to its inflated layout. The constructor looks up five views by id and
 * writes them into the fragment's fields. It then hooks twelve more views to debounced click
 * listeners, each calling one fragment handler. Each clicked view is kept so that unbind can undo
 * exactly that work. unbind may run once, since it nulls target and a second call throws.
 */
package net.velridex.accounting.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;

import net.velridex.accounting.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses its null value to detect that bindings were already
   * cleared.
   */
  private HomePageFragment target;

  /**
   * Clicked views are kept only so that unbind can remove their listeners.
   */
  private View tvLiveMoreView;
  private View layoutLiveView;
  private View layoutFineView;
  private View layoutShopView;
  private View ivMkView;
  private View tvCurriculumMoreView;
  private View layoutQuestionBankView;
  private View ivMessageView;
  private View ivMYView;
  private View tvInfoMoreView;
  private View layoutCheckView;
  private View ivDataView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception that names the field in
    // the given text.
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.mvCurriculum, "field 'mzBannerView'", MZBannerView.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rvLive, "field 'rvLive'", RecyclerView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
    target.rvInformation = Utils.findRequiredViewAsType(source, R.id.rvInformation, "field 'rvInformation'", RecyclerView.class);
    target.tvAppContent = Utils.findRequiredViewAsType(source, R.id.tvAppContent, "field 'tvAppContent'", TextView.class);
    // The description names the handler method, so a missing view reports which click binding
    // failed.
    view = Utils.findRequiredView(source, R.id.tvLiveMore, "method 'goLive'");
    tvLiveMoreView = view;
    // A debounced listener drops a click that arrives before the previous debounced click has been
    // processed, so a quick double tap runs goLive once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's final parameter rather than this.target, so the call still
        // reaches the fragment; unbind removes the listener instead.
        target.goLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLive, "method 'goLives'");
    layoutLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLives();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFine, "method 'goFine'");
    layoutFineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFine();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShop, "method 'goShop'");
    layoutShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMk, "method 'goDryRun'");
    ivMkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDryRun();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCurriculumMore, "method 'goCurriculum'");
    tvCurriculumMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCurriculum();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutQuestionBank, "method 'goQuestionBank'");
    layoutQuestionBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goQuestionBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "method 'goMessage'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMY, "method 'ivMY'");
    ivMYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMY();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInfoMore, "method 'goInfo'");
    tvInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCheck, "method 'check'");
    layoutCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivData, "method 'dataShow'");
    ivDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataShow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind call throw instead of running twice.
    this.target = null;

    // After these assignments the fragment's network callbacks find null views and return early.
    target.mzBannerView = null;
    target.rvLive = null;
    target.rvCourse = null;
    target.rvInformation = null;
    target.tvAppContent = null;

    // Removing each listener drops the inner-class references to the fragment that the views still
    // hold.
    tvLiveMoreView.setOnClickListener(null);
    tvLiveMoreView = null;
    layoutLiveView.setOnClickListener(null);
    layoutLiveView = null;
    layoutFineView.setOnClickListener(null);
    layoutFineView = null;
    layoutShopView.setOnClickListener(null);
    layoutShopView = null;
    ivMkView.setOnClickListener(null);
    ivMkView = null;
    tvCurriculumMoreView.setOnClickListener(null);
    tvCurriculumMoreView = null;
    layoutQuestionBankView.setOnClickListener(null);
    layoutQuestionBankView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivMYView.setOnClickListener(null);
    ivMYView = null;
    tvInfoMoreView.setOnClickListener(null);
    tvInfoMoreView = null;
    layoutCheckView.setOnClickListener(null);
    layoutCheckView = null;
    ivDataView.setOnClickListener(null);
    ivDataView = null;
  }
}
