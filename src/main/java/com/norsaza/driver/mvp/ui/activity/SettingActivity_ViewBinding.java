/*
 * Fills SettingActivity's tvTitle and tvVersion from the layout and puts a listener on each of the
 * five ids in its @OnClick list. Every listener calls the same onViewClicked, which switches on
 * the view id. The five clicked views are held here only so unbind can remove their listeners. The
 * constructor needs the layout in place, and unbind may be called only once.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

/**
 * ButterKnife binding written by hand for SettingActivity: its two texts and the five click
 * targets of onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept solely for unbind; the activity has no field for any of these five views.
   */
  private View btnBackView;

  private View llContactServiceView;

  private View llCheckUpdateView;

  private View llResetPasswordView;

  private View btnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // initData writes to both of these text views, so it relies on this binding having run first.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // Each DebouncingOnClickListener drops a tap that arrives before the main thread re-enables
    // clicks after the previous one. This stops a quick double tap on logout from opening two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'onViewClicked'");
    llContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_update, "method 'onViewClicked'");
    llCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset_password, "method 'onViewClicked'");
    llResetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_logout only opens the activity's confirmation dialog; the presenter's logout runs from
    // that dialog's positive button.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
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
    SettingActivity target = this.target;
    // Throws on a repeat call, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVersion = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llContactServiceView.setOnClickListener(null);
    llContactServiceView = null;
    llCheckUpdateView.setOnClickListener(null);
    llCheckUpdateView = null;
    llResetPasswordView.setOnClickListener(null);
    llResetPasswordView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
