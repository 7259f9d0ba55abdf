/*
 * Binds RegisterResultActivity's title, result icon, result texts and confirm button into the
 * activity's fields. It looks up each view in the source view, using the window's decor view when
 * none is given, and routes clicks on confirm and back through a debouncing listener to
 * onViewClicked. The two View fields keep the clickable views so that unbind can detach their
 * listeners after nulling the activity's fields. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

public class RegisterResultActivity_ViewBinding implements Unbinder {
  private RegisterResultActivity target;

  /**
   * Holds the confirm button's view, kept only so unbind can clear its listener.
   */
  private View view2131230759;

  private View view2131230758;

  @UiThread
  public RegisterResultActivity_ViewBinding(RegisterResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterResultActivity_ViewBinding(final RegisterResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivApplyResult = Utils.findRequiredViewAsType(source, R.id.iv_apply_result, "field 'ivApplyResult'", ImageView.class);
    target.tvApplyResult = Utils.findRequiredViewAsType(source, R.id.tv_apply_result, "field 'tvApplyResult'", TextView.class);
    target.tvApplyResultContent1 = Utils.findRequiredViewAsType(source, R.id.tv_apply_result_content_1, "field 'tvApplyResultContent1'", TextView.class);
    target.tvApplyResultContent2 = Utils.findRequiredViewAsType(source, R.id.tv_apply_result_content_2, "field 'tvApplyResultContent2'", TextView.class);
    target.tvApplyResultContent3 = Utils.findRequiredViewAsType(source, R.id.tv_apply_result_content_3, "field 'tvApplyResultContent3'", TextView.class);
    // btn_confirm is both a bound field and a click target, so it is found once, cast to Button
    // for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterResultActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivApplyResult = null;
    target.tvApplyResult = null;
    target.tvApplyResultContent1 = null;
    target.tvApplyResultContent2 = null;
    target.tvApplyResultContent3 = null;
    target.btnConfirm = null;

    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
  }
}
