/*
 * Binds RegisterActivity's views and clicks. The constructor looks up each required view in the
 * source view, using the window's decor view when none is given, and stores it in the activity's
 * fields. It then attaches a debouncing listener that forwards clicks on the back button and the
 * three step rows to onViewClicked. The four View fields keep those clickable views so that unbind
 * can detach their listeners; unbind also nulls the activity's fields, and a second call throws
 * IllegalStateException.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.zhy.autolayout.AutoFrameLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds the view found for iv_title_back; each of these four fields exists only so unbind can
   * clear its listener.
   */
  private View view2131230883;

  private View view2131231021;

  private View view2131230992;

  private View view2131230993;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain all four of these views.
    target.ivUserInfo = Utils.findRequiredViewAsType(source, R.id.iv_user_info, "field 'ivUserInfo'", ImageView.class);
    target.ivCarInfo = Utils.findRequiredViewAsType(source, R.id.iv_car_info, "field 'ivCarInfo'", ImageView.class);
    target.ivCompanyInfo = Utils.findRequiredViewAsType(source, R.id.iv_company_info, "field 'ivCompanyInfo'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", AutoFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131230883 = view;
    // Repeat taps are ignored until the main thread re-enables clicks, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtl_user_info, "method 'onViewClicked'");
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtl_car_info, "method 'onViewClicked'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtl_company_info, "method 'onViewClicked'");
    view2131230993 = view;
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
    RegisterActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserInfo = null;
    target.ivCarInfo = null;
    target.ivCompanyInfo = null;
    target.flContent = null;

    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
  }
}
