/*
 * Binds the company-info registration fragment to its layout. The constructor finds each required
 * view in the inflated source, casts it into the fragment's field, and sends taps on the city
 * text, company text, person-car row and next button to the fragment's single onViewClicked
 * handler. unbind undoes this by clearing the fragment's fields and the click listeners, and it
 * may run only once for each binding.
 */
package com.norsaza.driver.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

public class RegisterCompanyInfoFragment_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind, which uses the null to detect a second call.
   */
  private RegisterCompanyInfoFragment target;

  /**
   * These views are kept only so that unbind can detach their click listeners. The image, progress
   * bar and person-car label get no listener, so no reference to them is stored.
   */
  private View tvDriverCityView;
  private View tvDriverCompanyView;
  private View btnNextView;
  private View rtlCompanyPersonCarView;

  @UiThread
  public RegisterCompanyInfoFragment_ViewBinding(final RegisterCompanyInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_driver_city, "field 'tvDriverCity' and method 'onViewClicked'");
    target.tvDriverCity = Utils.castView(view, R.id.tv_driver_city, "field 'tvDriverCity'", TextView.class);
    tvDriverCityView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable runs on
    // the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_company, "field 'tvDriverCompany' and method 'onViewClicked'");
    target.tvDriverCompany = Utils.castView(view, R.id.tv_driver_company, "field 'tvDriverCompany'", TextView.class);
    tvDriverCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no separate reference is
    // kept for them.
    target.ivCompanyPersonCar = Utils.findRequiredViewAsType(source, R.id.iv_company_person_car, "field 'ivCompanyPersonCar'", ImageView.class);
    target.pbCompanyPersonCar = Utils.findRequiredViewAsType(source, R.id.pb_company_person_car, "field 'pbCompanyPersonCar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyPersonCar = Utils.findRequiredViewAsType(source, R.id.tv_company_person_car, "field 'tvCompanyPersonCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtl_company_person_car, "field 'rtlCompanyPersonCar' and method 'onViewClicked'");
    target.rtlCompanyPersonCar = Utils.castView(view, R.id.rtl_company_person_car, "field 'rtlCompanyPersonCar'", RelativeLayout.class);
    rtlCompanyPersonCarView = view;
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
    RegisterCompanyInfoFragment target = this.target;
    // A second unbind fails fast here instead of writing to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDriverCity = null;
    target.tvDriverCompany = null;
    target.ivCompanyPersonCar = null;
    target.pbCompanyPersonCar = null;
    target.btnNext = null;
    target.tvCompanyPersonCar = null;
    target.rtlCompanyPersonCar = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the view
    // tree no longer keeps the fragment reachable.
    tvDriverCityView.setOnClickListener(null);
    tvDriverCityView = null;
    tvDriverCompanyView.setOnClickListener(null);
    tvDriverCompanyView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rtlCompanyPersonCarView.setOnClickListener(null);
    rtlCompanyPersonCarView = null;
  }
}
