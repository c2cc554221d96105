/*
 * Connects a MineFragment to its inflated layout. The constructor looks up each required view by
 * id, stores typed views in the fragment's fields, and attaches debounced click listeners that
 * call fragment methods. Every view that gets a listener is also kept in a private field of this
 * binding, so unbind can remove the listener later. unbind clears the fragment's view fields and
 * all listeners, and throws if it is called a second time. Construction stops at the first id
 * missing from the layout, because every lookup is a required one.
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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared, which is what makes a second unbind throw.
   */
  private MineFragment target;
  /**
   * Each of these fields keeps a view that received a click listener, whether or not the fragment
   * also holds that view, so unbind can reset the listener even on views the fragment never sees.
   */
  private View ivUserView;
  private View layoutNoLoginView;
  private View layoutUserView;
  private View tvSingInView;
  private View layoutSignRuleView;
  private View ivDataCollectionView;
  private View layoutShareView;
  private View layoutAboutAppView;
  private View layoutOnlineServiceView;
  private View layoutFeedBackView;
  private View layoutLearningPlanView;
  private View layoutIntegralView;
  private View layoutStudyView;
  private View layoutPostView;
  private View layoutAddressView;
  private View tvGoShopView;

  /**
   * findRequiredView throws if an id is absent from source, and the quoted description names the
   * field or method that needed the view, so a layout change that drops an id fails here rather
   * than at first use.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the raw view so that one lookup can both be cast
    // into a fragment field and be stored for unbinding.
    View view;
    // The description covers both the field and the click method, since this one view serves both
    // purposes.
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'goUsers'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", ImageView.class);
    ivUserView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the main thread, so a rapid double tap runs goUsers only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUsers();
      }
    });
    // Display-only views are fetched and cast in one step; they get no listener, so the binding
    // keeps no private reference to them.
    target.rvSingIn = Utils.findRequiredViewAsType(source, R.id.rvSingIn, "field 'rvSingIn'", RecyclerView.class);
    target.grayLayout = Utils.findRequiredViewAsType(source, R.id.gray_layout, "field 'grayLayout'", FrameLayout.class);
    // Tapping this layout calls goLogin, while the layoutUser view below calls goUser; both are
    // bound whatever their current visibility.
    view = Utils.findRequiredView(source, R.id.layoutNoLogin, "field 'layoutNoLogin' and method 'goLogin'");
    target.layoutNoLogin = Utils.castView(view, R.id.layoutNoLogin, "field 'layoutNoLogin'", LinearLayout.class);
    layoutNoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutUser, "field 'layoutUser' and method 'goUser'");
    target.layoutUser = Utils.castView(view, R.id.layoutUser, "field 'layoutUser'", LinearLayout.class);
    layoutUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUser();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvSingInCount = Utils.findRequiredViewAsType(source, R.id.tvSingInCount, "field 'tvSingInCount'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    // The seven imgSign views here and the seven tvSingInDate views below are bound as separate
    // fields rather than as a list, so each one must also be listed in unbind.
    target.imgSign = Utils.findRequiredViewAsType(source, R.id.imgSign, "field 'imgSign'", ImageView.class);
    target.imgSign2 = Utils.findRequiredViewAsType(source, R.id.imgSign2, "field 'imgSign2'", ImageView.class);
    target.imgSign3 = Utils.findRequiredViewAsType(source, R.id.imgSign3, "field 'imgSign3'", ImageView.class);
    target.imgSign4 = Utils.findRequiredViewAsType(source, R.id.imgSign4, "field 'imgSign4'", ImageView.class);
    target.imgSign5 = Utils.findRequiredViewAsType(source, R.id.imgSign5, "field 'imgSign5'", ImageView.class);
    target.imgSign6 = Utils.findRequiredViewAsType(source, R.id.imgSign6, "field 'imgSign6'", ImageView.class);
    target.imgSign7 = Utils.findRequiredViewAsType(source, R.id.imgSign7, "field 'imgSign7'", ImageView.class);
    // The same view is both the tvSingIn field and the trigger for singIn, so it follows the
    // field-plus-method pattern used for ivUser.
    view = Utils.findRequiredView(source, R.id.tvSingIn, "field 'tvSingIn' and method 'singIn'");
    target.tvSingIn = Utils.castView(view, R.id.tvSingIn, "field 'tvSingIn'", TextView.class);
    tvSingInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singIn();
      }
    });
    target.tvSingInDate = Utils.findRequiredViewAsType(source, R.id.tvSingInDate, "field 'tvSingInDate'", TextView.class);
    target.tvSingInDate2 = Utils.findRequiredViewAsType(source, R.id.tvSingInDate2, "field 'tvSingInDate2'", TextView.class);
    target.tvSingInDate3 = Utils.findRequiredViewAsType(source, R.id.tvSingInDate3, "field 'tvSingInDate3'", TextView.class);
    target.tvSingInDate4 = Utils.findRequiredViewAsType(source, R.id.tvSingInDate4, "field 'tvSingInDate4'", TextView.class);
    target.tvSingInDate5 = Utils.findRequiredViewAsType(source, R.id.tvSingInDate5, "field 'tvSingInDate5'", TextView.class);
    target.tvSingInDate6 = Utils.findRequiredViewAsType(source, R.id.tvSingInDate6, "field 'tvSingInDate6'", TextView.class);
    target.tvSingInDate7 = Utils.findRequiredViewAsType(source, R.id.tvSingInDate7, "field 'tvSingInDate7'", TextView.class);
    target.tvVIP = Utils.findRequiredViewAsType(source, R.id.tvVIP, "field 'tvVIP'", TextView.class);
    // From here on the views carry only click handlers: the description names just the method, and
    // the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.layoutSignRule, "method 'showSignRule'");
    layoutSignRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSignRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDataCollection, "method 'showCollection'");
    ivDataCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShare, "method 'share'");
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAboutApp, "method 'getAbout'");
    layoutAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOnlineService, "method 'onlineService'");
    layoutOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlineService();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFeedBack, "method 'feedBack'");
    layoutFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLearningPlan, "method 'goLearningPlan'");
    layoutLearningPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLearningPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutIntegral, "method 'goIntegral'");
    layoutIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutStudy, "method 'goStudy'");
    layoutStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goStudy();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPost, "method 'goPost'");
    layoutPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddress, "method 'goAddress'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddress();
      }
    });
    // Last binding; if any earlier id was missing, the constructor has already thrown and none of
    // the later listeners are attached.
    view = Utils.findRequiredView(source, R.id.tvGoShop, "method 'goShop'");
    tvGoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShop();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call reaches this check because the first call nulled target; the exception reports
    // the repeated unbind instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clears so the binding releases its own hold on the fragment.
    this.target = null;

    // Uses the local copy of target, because the field was already nulled above.
    target.ivUser = null;
    target.rvSingIn = null;
    target.grayLayout = null;
    target.layoutNoLogin = null;
    target.layoutUser = null;
    target.tvUserName = null;
    target.tvSingInCount = null;
    target.tvIntegral = null;
    target.imgSign = null;
    target.imgSign2 = null;
    target.imgSign3 = null;
    target.imgSign4 = null;
    target.imgSign5 = null;
    target.imgSign6 = null;
    target.imgSign7 = null;
    target.tvSingIn = null;
    target.tvSingInDate = null;
    target.tvSingInDate2 = null;
    target.tvSingInDate3 = null;
    target.tvSingInDate4 = null;
    target.tvSingInDate5 = null;
    target.tvSingInDate6 = null;
    target.tvSingInDate7 = null;
    target.tvVIP = null;

    // Passing null removes the listener whose anonymous class captured target; the stored view
    // reference is then dropped as well.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    layoutNoLoginView.setOnClickListener(null);
    layoutNoLoginView = null;
    layoutUserView.setOnClickListener(null);
    layoutUserView = null;
    tvSingInView.setOnClickListener(null);
    tvSingInView = null;
    layoutSignRuleView.setOnClickListener(null);
    layoutSignRuleView = null;
    ivDataCollectionView.setOnClickListener(null);
    ivDataCollectionView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutAboutAppView.setOnClickListener(null);
    layoutAboutAppView = null;
    layoutOnlineServiceView.setOnClickListener(null);
    layoutOnlineServiceView = null;
    layoutFeedBackView.setOnClickListener(null);
    layoutFeedBackView = null;
    layoutLearningPlanView.setOnClickListener(null);
    layoutLearningPlanView = null;
    layoutIntegralView.setOnClickListener(null);
    layoutIntegralView = null;
    layoutStudyView.setOnClickListener(null);
    layoutStudyView = null;
    layoutPostView.setOnClickListener(null);
    layoutPostView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    tvGoShopView.setOnClickListener(null);
    tvGoShopView = null;
  }
}
