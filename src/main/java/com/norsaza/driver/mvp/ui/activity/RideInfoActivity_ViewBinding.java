/*
 * Binds RideInfoActivity to its layout. Ten text views are looked up by id and written into the
 * activity's fields. The back button, the payment-change row and the contact-service row all call
 * onViewClicked(View), which switches on the view id. The three clickable views are held in fields
 * so unbind can remove their listeners, and unbind clears every bound field, so the activity must
 * not use them afterwards.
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

public class RideInfoActivity_ViewBinding implements Unbinder {
  private RideInfoActivity target;

  private View view2131230758;

  private View view2131230917;

  private View view2131230903;

  @UiThread
  public RideInfoActivity_ViewBinding(RideInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RideInfoActivity_ViewBinding(final RideInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or the view is not a TextView, and the
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRideDate = Utils.findRequiredViewAsType(source, R.id.tv_ride_date, "field 'tvRideDate'", TextView.class);
    target.tvRideStart = Utils.findRequiredViewAsType(source, R.id.tv_ride_start, "field 'tvRideStart'", TextView.class);
    target.tvRideEnd = Utils.findRequiredViewAsType(source, R.id.tv_ride_end, "field 'tvRideEnd'", TextView.class);
    target.tvRideInfoId = Utils.findRequiredViewAsType(source, R.id.tv_ride_info_id, "field 'tvRideInfoId'", TextView.class);
    target.tvRideInfoState = Utils.findRequiredViewAsType(source, R.id.tv_ride_info_state, "field 'tvRideInfoState'", TextView.class);
    target.tvRideInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_ride_info_price, "field 'tvRideInfoPrice'", TextView.class);
    target.tvRideInfoPaid = Utils.findRequiredViewAsType(source, R.id.tv_ride_info_paid, "field 'tvRideInfoPaid'", TextView.class);
    target.tvRideInfoPrepay = Utils.findRequiredViewAsType(source, R.id.tv_ride_info_prepay, "field 'tvRideInfoPrepay'", TextView.class);
    target.tvRideInfoPenalty = Utils.findRequiredViewAsType(source, R.id.tv_ride_info_penalty, "field 'tvRideInfoPenalty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131230758 = view;
    // All three listeners pass the clicked view on unchanged; because the handler dispatches on
    // getId, the ids wired here must match the cases in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset_payment, "method 'onViewClicked'");
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'onViewClicked'");
    view2131230903 = view;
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
    RideInfoActivity target = this.target;
    // A null target means the bindings were already cleared; target is nulled first, so a repeat
    // call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRideDate = null;
    target.tvRideStart = null;
    target.tvRideEnd = null;
    target.tvRideInfoId = null;
    target.tvRideInfoState = null;
    target.tvRideInfoPrice = null;
    target.tvRideInfoPaid = null;
    target.tvRideInfoPrepay = null;
    target.tvRideInfoPenalty = null;

    // Listeners are removed before the view references are dropped, because each listener captures
    // the activity.
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
  }
}
