/*
 * Connects WithdrawSuccessActivity's five view fields to the views under a given root, routes
 * clicks on btn_back and rtv_btn_save_option to its onViewClicked, and reverses all of that in
 * unbind. The two clickable views are held in private fields so their listeners can be removed
 * later. The target field marks whether the bindings are live.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

public class WithdrawSuccessActivity_ViewBinding implements Unbinder {
  private WithdrawSuccessActivity target;

  private View view7f0804b7;

  private View view7f080baa;

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target) {
    // Searches the activity's whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(final WithdrawSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_info, "field 'tvCardInfo'", TextView.class);
    // btn_back is found once and serves as both the btnBack field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view7f0804b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoPart = Utils.findRequiredViewAsType(source, R.id.info_part, "field 'infoPart'", RelativeLayout.class);
    // rtv_btn_save_option has no field; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.rtv_btn_save_option, "method 'onViewClicked'");
    view7f080baa = view;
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
    WithdrawSuccessActivity target = this.target;
    // unbind works only once: target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAmount = null;
    target.tvCardInfo = null;
    target.btnBack = null;
    target.infoPart = null;

    // Each listener is detached before its reference is cleared, so the views drop their callback
    // into the activity.
    view7f0804b7.setOnClickListener(null);
    view7f0804b7 = null;
    view7f080baa.setOnClickListener(null);
    view7f080baa = null;
  }
}
