/*
 * Connects ShowCodeActivity's views to its layout and sends clicks on the back and generate
 * buttons to onViewClicked, which separates them by id. Each required lookup fails with the given
 * description if the id is missing from the layout. unbind clears every bound field and both
 * listeners, and refuses to run a second time.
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

/**
 * ButterKnife binding written by hand for ShowCodeActivity: the code image, the tip and the
 * generate button, whose clicks and the back button's go to onViewClicked.
 */
public class ShowCodeActivity_ViewBinding implements Unbinder {
  private ShowCodeActivity target;

  private View btnBackView;

  private View btnApplyCodeView;

  @UiThread
  public ShowCodeActivity_ViewBinding(ShowCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowCodeActivity_ViewBinding(final ShowCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; it is used for the fields that have no
    // click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The generate button is both a field and a click source. It is found once, cast for the
    // field, and kept untyped in btnApplyCodeView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_apply_code, "field 'btnApplyCode' and method 'onViewClicked'");
    target.btnApplyCode = Utils.castView(view, R.id.btn_apply_code, "field 'btnApplyCode'", Button.class);
    btnApplyCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a double tap does not call applyCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ShowCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds the views after unbinding.
    target.tvTitle = null;
    target.tvDriverName = null;
    target.ivCode = null;
    target.tvTip = null;
    target.btnApplyCode = null;

    // Only the two views that received listeners are kept in fields here, because they are the
    // only ones that need a listener removed.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnApplyCodeView.setOnClickListener(null);
    btnApplyCodeView = null;
  }
}
