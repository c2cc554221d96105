/*
 * Connects UserInformationActivity to its layout. The constructor looks up each required view in
 * the source, assigns the activity's eight view fields, and attaches debounced click listeners
 * that call the matching handler methods. Each clickable view is also kept in a field of this
 * class so unbind can detach its listener. unbind reverses all of this once: it nulls the
 * activity's fields, removes every listener and drops its own references, and a second call
 * throws.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private UserInformationActivity target;

  /**
   * Kept only so unbind can remove the click listeners installed on these views.
   */
  private View ivPersonView;
  private View tvNicknameView;
  private View tvAgeView;
  private View layoutSexView;
  private View layoutWorkView;
  private View layoutWeChatView;
  private View layoutBackView;
  private View btnSaveUserView;
  private View layoutAccountNumberView;
  private View layoutSetPwdView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must call setContentView
   * before binding.
   */
  public UserInformationActivity_ViewBinding(UserInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInformationActivity_ViewBinding(final UserInformationActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails with an exception naming the quoted field or method when the id is missing
    // from the layout or has the wrong view type. A layout change that drops one of these ids
    // therefore fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivPerson is both a field and a click target: the view is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivPerson, "field 'ivPerson' and method 'userImg'");
    target.ivPerson = Utils.castView(view, R.id.ivPerson, "field 'ivPerson'", ImageView.class);
    ivPersonView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open the gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNickname, "field 'tvNickname' and method 'nickName'");
    target.tvNickname = Utils.castView(view, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nickName();
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAge, "field 'tvAge' and method 'age'");
    target.tvAge = Utils.castView(view, R.id.tvAge, "field 'tvAge'", TextView.class);
    tvAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.age();
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tvWork, "field 'tvWork'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tvAccountNumber, "field 'tvAccountNumber'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tvWeChat, "field 'tvWeChat'", TextView.class);
    // This row and the rows below it have a click method but no activity field, so only the
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.layoutSex, "method 'sex'");
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWork, "method 'work'");
    layoutWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.work();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWeChat, "method 'bindWeChat'");
    layoutWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWeChat();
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
    view = Utils.findRequiredView(source, R.id.btnSaveUser, "method 'outLogin'");
    btnSaveUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAccountNumber, "method 'accountNumber'");
    layoutAccountNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSetPwd, "method 'GoSetPwd'");
    layoutSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoSetPwd();
      }
    });
  }

  @Override
  public void unbind() {
    UserInformationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding no longer holds the activity.
    this.target = null;

    target.tvTitle = null;
    target.ivPerson = null;
    target.tvNickname = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvWork = null;
    target.tvAccountNumber = null;
    target.tvWeChat = null;

    // Removing the listeners breaks the link from each view back to the activity's handlers.
    ivPersonView.setOnClickListener(null);
    ivPersonView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutWorkView.setOnClickListener(null);
    layoutWorkView = null;
    layoutWeChatView.setOnClickListener(null);
    layoutWeChatView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnSaveUserView.setOnClickListener(null);
    btnSaveUserView = null;
    layoutAccountNumberView.setOnClickListener(null);
    layoutAccountNumberView = null;
    layoutSetPwdView.setOnClickListener(null);
    layoutSetPwdView = null;
  }
}
