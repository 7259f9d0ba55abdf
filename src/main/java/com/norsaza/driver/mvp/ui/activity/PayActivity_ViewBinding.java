/*
 * Binds PayActivity's views in the constructor and undoes the binding in unbind. Seven view fields
 * are filled from the layout, and the back button's listener calls onViewClicked, whose btn_back
 * case finishes the screen. The binding keeps the back view so unbind can detach its listener.
 * After unbind the activity's view fields are null, and a second unbind throws.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.ui.widget.SlideLockView;

/**
 * ButterKnife binding written by hand for PayActivity: ride texts, amount, channel buttons and
 * the slider; the back button goes to onViewClicked.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View btnBackView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the whole
    // content the activity has set. If this runs before the content view is set, the first
    // required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.rbPayCash = Utils.findRequiredViewAsType(source, R.id.rb_pay_cash, "field 'rbPayCash'", RadioButton.class);
    target.rbPayOnline = Utils.findRequiredViewAsType(source, R.id.rb_pay_online, "field 'rbPayOnline'", RadioButton.class);
    // The slider is only looked up here; its lock listener is attached later, in
    // PayActivity.initSlideView.
    target.slvPay = Utils.findRequiredViewAsType(source, R.id.slv_pay, "field 'slvPay'", SlideLockView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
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
    PayActivity target = this.target;
    // A repeated unbind throws instead of doing nothing, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrigin = null;
    target.tvDestination = null;
    target.etAmount = null;
    target.rbPayCash = null;
    target.rbPayOnline = null;
    target.slvPay = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
