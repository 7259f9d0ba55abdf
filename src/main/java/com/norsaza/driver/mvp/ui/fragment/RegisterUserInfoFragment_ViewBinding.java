/*
 * Binds RegisterUserInfoFragment to its layout. Each of the two edit texts gets a TextWatcher that
 * forwards before- and after-change events to the fragment's counter methods, and the next button
 * and the three photo rows forward clicks to onViewClicked. The image, progress and label views
 * are only assigned. Every reference the binding adds to a view is held in a field so that unbind
 * can remove it. unbind clears the fragment's fields and detaches every watcher and listener, and
 * a second call throws.
 */
package com.norsaza.driver.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

public class RegisterUserInfoFragment_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind, which uses the null to detect a second call.
   */
  private RegisterUserInfoFragment target;

  private View etUserNameView;
  /**
   * Kept as a field because removeTextChangedListener must be given the same instance that was
   * added.
   */
  private TextWatcher etUserNameTextWatcher;
  private View etUserPhoneView;
  private TextWatcher etUserPhoneTextWatcher;
  private View btnNextView;
  private View rtlUserHeadView;
  private View rtlUserCardUpView;
  private View rtlUserCardDownView;

  @UiThread
  public RegisterUserInfoFragment_ViewBinding(final RegisterUserInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_user_name, "field 'etUserName', method 'beforeTextChanged', and method 'afterTextChanged'");
    target.etUserName = Utils.castView(view, R.id.et_user_name, "field 'etUserName'", EditText.class);
    etUserNameView = view;
    // onTextChanged is left empty. The fragment's counter relies on beforeTextChanged seeing the
    // old text and afterTextChanged seeing the new text for every edit, which is how each
    // non-empty field counts once.
    etUserNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.beforeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etUserNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone', method 'beforeTextChanged', and method 'afterTextChanged'");
    target.etUserPhone = Utils.castView(view, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    etUserPhoneView = view;
    // The phone field gets its own watcher instance, but it calls the same fragment methods. The
    // counter cannot tell which field changed, and it does not need to, because each field adds at
    // most one.
    etUserPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.beforeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etUserPhoneTextWatcher);
    // These views have no listener, so no view reference is stored for them.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.pbUserHead = Utils.findRequiredViewAsType(source, R.id.pb_user_head, "field 'pbUserHead'", ProgressBar.class);
    target.ivUserCardUp = Utils.findRequiredViewAsType(source, R.id.iv_user_card_up, "field 'ivUserCardUp'", ImageView.class);
    target.pbUserCardUp = Utils.findRequiredViewAsType(source, R.id.pb_user_card_up, "field 'pbUserCardUp'", ProgressBar.class);
    target.ivUserCardDown = Utils.findRequiredViewAsType(source, R.id.iv_user_card_down, "field 'ivUserCardDown'", ImageView.class);
    target.pbUserCardDown = Utils.findRequiredViewAsType(source, R.id.pb_user_card_down, "field 'pbUserCardDown'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable runs, so
    // a quick double tap on next posts REGISTER_STEP_ONE only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvUserHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtl_user_head, "field 'rtlUserHead' and method 'onViewClicked'");
    target.rtlUserHead = Utils.castView(view, R.id.rtl_user_head, "field 'rtlUserHead'", RelativeLayout.class);
    rtlUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserCardUp = Utils.findRequiredViewAsType(source, R.id.tv_user_card_up, "field 'tvUserCardUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtl_user_card_up, "field 'rtlUserCardUp' and method 'onViewClicked'");
    target.rtlUserCardUp = Utils.castView(view, R.id.rtl_user_card_up, "field 'rtlUserCardUp'", RelativeLayout.class);
    rtlUserCardUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserCardDown = Utils.findRequiredViewAsType(source, R.id.tv_user_card_down, "field 'tvUserCardDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtl_user_card_down, "field 'rtlUserCardDown' and method 'onViewClicked'");
    target.rtlUserCardDown = Utils.castView(view, R.id.rtl_user_card_down, "field 'rtlUserCardDown'", RelativeLayout.class);
    rtlUserCardDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RegisterUserInfoFragment target = this.target;
    // A second unbind throws here instead of writing to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment methods that touch views, such as the upload handlers reached
    // through setData, must not run.
    target.etUserName = null;
    target.etUserPhone = null;
    target.ivUserHead = null;
    target.pbUserHead = null;
    target.ivUserCardUp = null;
    target.pbUserCardUp = null;
    target.ivUserCardDown = null;
    target.pbUserCardDown = null;
    target.btnNext = null;
    target.tvUserHead = null;
    target.rtlUserHead = null;
    target.tvUserCardUp = null;
    target.rtlUserCardUp = null;
    target.tvUserCardDown = null;
    target.rtlUserCardDown = null;

    ((TextView) etUserNameView).removeTextChangedListener(etUserNameTextWatcher);
    // The watcher is removed before its field is cleared, because removal needs the same instance
    // that was added.
    etUserNameTextWatcher = null;
    etUserNameView = null;
    ((TextView) etUserPhoneView).removeTextChangedListener(etUserPhoneTextWatcher);
    etUserPhoneTextWatcher = null;
    etUserPhoneView = null;
    // Clearing each click listener releases the anonymous listener's reference to the fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rtlUserHeadView.setOnClickListener(null);
    rtlUserHeadView = null;
    rtlUserCardUpView.setOnClickListener(null);
    rtlUserCardUpView = null;
    rtlUserCardDownView.setOnClickListener(null);
    rtlUserCardDownView = null;
  }
}
