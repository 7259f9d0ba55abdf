/*
 * Connects a RegisterCarInfoFragment to its inflated layout. The constructor looks up each
 * required view in source, stores it on the fragment's fields, and attaches listeners that forward
 * text edits and clicks to the fragment's own handlers. The views that carry listeners are also
 * kept here, so unbind can detach exactly those listeners and clear every field it set on the
 * fragment. The constructor needs the inflated layout and runs on the UI thread, and unbind may be
 * called only once.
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

@SuppressWarnings("deprecation")
public class RegisterCarInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private RegisterCarInfoFragment target;

  /**
   * Views that received a listener, kept with their watchers so unbind can remove the same
   * listener objects the constructor added.
   */
  private View etCarNumberView;
  private TextWatcher etCarNumberWatcher;
  private View etCarPowerNumberView;
  private TextWatcher etCarPowerNumberWatcher;
  private View btnNextView;
  private View rtlDriveCardOneView;
  private View rtlDriveCardTwoView;
  private View rtlRunCardOneView;
  private View rtlRunCardTwoView;

  @UiThread
  public RegisterCarInfoFragment_ViewBinding(final RegisterCarInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description text, if the id is absent from source, so a
    // layout missing any bound id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.et_car_number, "field 'etCarNumber', method 'beforeTextChanged', and method 'afterTextChanged'");
    // castView likewise throws if the view found is not an EditText.
    target.etCarNumber = Utils.castView(view, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    // Kept together with the watcher below, because removeTextChangedListener in unbind needs this
    // same view and this same watcher instance.
    etCarNumberView = view;
    // Both number fields share the fragment's beforeTextChanged and afterTextChanged, so edits
    // from either field arrive through the same two methods. onTextChanged stays empty because no
    // handler is bound to it.
    etCarNumberWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.beforeTextChanged(s, start, count, after);
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etCarNumberWatcher);
    view = Utils.findRequiredView(source, R.id.et_car_power_number, "field 'etCarPowerNumber', method 'beforeTextChanged', and method 'afterTextChanged'");
    target.etCarPowerNumber = Utils.castView(view, R.id.et_car_power_number, "field 'etCarPowerNumber'", EditText.class);
    etCarPowerNumberView = view;
    etCarPowerNumberWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.beforeTextChanged(s, start, count, after);
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etCarPowerNumberWatcher);
    // The image, progress-bar and label views are only looked up and cast. They get no listener,
    // so no reference to them is kept here.
    target.ivDriveCardOne = Utils.findRequiredViewAsType(source, R.id.iv_drive_card_one, "field 'ivDriveCardOne'", ImageView.class);
    target.pbDriveCardOne = Utils.findRequiredViewAsType(source, R.id.pb_drive_card_one, "field 'pbDriveCardOne'", ProgressBar.class);
    target.ivDriveCardTwo = Utils.findRequiredViewAsType(source, R.id.iv_drive_card_two, "field 'ivDriveCardTwo'", ImageView.class);
    target.pbDriveCardTwo = Utils.findRequiredViewAsType(source, R.id.pb_drive_card_two, "field 'pbDriveCardTwo'", ProgressBar.class);
    target.ivRunCardOne = Utils.findRequiredViewAsType(source, R.id.iv_run_card_one, "field 'ivRunCardOne'", ImageView.class);
    target.pbRunCardOne = Utils.findRequiredViewAsType(source, R.id.pb_run_card_one, "field 'pbRunCardOne'", ProgressBar.class);
    target.ivRunCardTwo = Utils.findRequiredViewAsType(source, R.id.iv_run_card_two, "field 'ivRunCardTwo'", ImageView.class);
    target.pbRunCardTwo = Utils.findRequiredViewAsType(source, R.id.pb_run_card_two, "field 'pbRunCardTwo'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its re-enable step runs on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDriveCardOne = Utils.findRequiredViewAsType(source, R.id.tv_drive_card_one, "field 'tvDriveCardOne'", TextView.class);
    // The next button and all four card rows route to the single onViewClicked, which has to tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rtl_drive_card_one, "field 'rtlDriveCardOne' and method 'onViewClicked'");
    target.rtlDriveCardOne = Utils.castView(view, R.id.rtl_drive_card_one, "field 'rtlDriveCardOne'", RelativeLayout.class);
    rtlDriveCardOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDriveCardTwo = Utils.findRequiredViewAsType(source, R.id.tv_drive_card_two, "field 'tvDriveCardTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtl_drive_card_two, "field 'rtlDriveCardTwo' and method 'onViewClicked'");
    target.rtlDriveCardTwo = Utils.castView(view, R.id.rtl_drive_card_two, "field 'rtlDriveCardTwo'", RelativeLayout.class);
    rtlDriveCardTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRunCardOne = Utils.findRequiredViewAsType(source, R.id.tv_run_card_one, "field 'tvRunCardOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtl_run_card_one, "field 'rtlRunCardOne' and method 'onViewClicked'");
    target.rtlRunCardOne = Utils.castView(view, R.id.rtl_run_card_one, "field 'rtlRunCardOne'", RelativeLayout.class);
    rtlRunCardOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRunCardTwo = Utils.findRequiredViewAsType(source, R.id.tv_run_card_two, "field 'tvRunCardTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtl_run_card_two, "field 'rtlRunCardTwo' and method 'onViewClicked'");
    target.rtlRunCardTwo = Utils.castView(view, R.id.rtl_run_card_two, "field 'rtlRunCardTwo'", RelativeLayout.class);
    rtlRunCardTwoView = view;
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
    // Copies target into a local so the field can be nulled before the fragment's fields are
    // cleared; a second call then finds null and throws.
    RegisterCarInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released while the fragment object
    // itself lives on.
    target.etCarNumber = null;
    target.etCarPowerNumber = null;
    target.ivDriveCardOne = null;
    target.pbDriveCardOne = null;
    target.ivDriveCardTwo = null;
    target.pbDriveCardTwo = null;
    target.ivRunCardOne = null;
    target.pbRunCardOne = null;
    target.ivRunCardTwo = null;
    target.pbRunCardTwo = null;
    target.btnNext = null;
    target.tvDriveCardOne = null;
    target.rtlDriveCardOne = null;
    target.tvDriveCardTwo = null;
    target.rtlDriveCardTwo = null;
    target.tvRunCardOne = null;
    target.rtlRunCardOne = null;
    target.tvRunCardTwo = null;
    target.rtlRunCardTwo = null;

    ((TextView) etCarNumberView).removeTextChangedListener(etCarNumberWatcher);
    // The field is cleared only after the watcher has been removed with this stored instance;
    // clearing it first would leave the watcher attached.
    etCarNumberWatcher = null;
    etCarNumberView = null;
    ((TextView) etCarPowerNumberView).removeTextChangedListener(etCarPowerNumberWatcher);
    etCarPowerNumberWatcher = null;
    etCarPowerNumberView = null;
    // Setting a null listener removes the debouncing wrapper, so the clickable views no longer
    // hold references to the fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rtlDriveCardOneView.setOnClickListener(null);
    rtlDriveCardOneView = null;
    rtlDriveCardTwoView.setOnClickListener(null);
    rtlDriveCardTwoView = null;
    rtlRunCardOneView.setOnClickListener(null);
    rtlRunCardOneView = null;
    rtlRunCardTwoView.setOnClickListener(null);
    rtlRunCardTwoView = null;
  }
}
