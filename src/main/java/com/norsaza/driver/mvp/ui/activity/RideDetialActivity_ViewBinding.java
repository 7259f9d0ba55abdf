/*
 * Wires a RideDetialActivity's view fields to views found by id under a root view, and sends
 * clicks from five views to the activity's single onViewClicked handler. The constructor must run
 * on the UI thread once the layout exists. Each required lookup throws if the id is missing or the
 * view has a different type. This object keeps its own references to the clickable views so that
 * unbind can detach their listeners. unbind then clears the activity's fields and may run only
 * once.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.ruffian.library.widget.RLinearLayout;

public class RideDetialActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as cleared and makes a second
   * unbind throw.
   */
  private RideDetialActivity target;

  /**
   * These five views are kept only so unbind can remove the listeners set on them. btn_back,
   * rtv_appoint_cancel and rtv_appoint_start have no field in the activity, so this object holds
   * their only reference.
   */
  private View viewBack;

  private View viewChangePayInfo;

  private View viewAppointCancel;

  private View viewMakeCall;

  private View viewAppointStart;

  @UiThread
  public RideDetialActivity_ViewBinding(RideDetialActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RideDetialActivity_ViewBinding(final RideDetialActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRideType = Utils.findRequiredViewAsType(source, R.id.tv_ride_type, "field 'tvRideType'", TextView.class);
    // One lookup serves both the field and the listener. The description names both, so a
    // missing-view error tells which bindings needed it.
    view = Utils.findRequiredView(source, R.id.ll_make_call, "field 'llMakeCall' and method 'onViewClicked'");
    target.llMakeCall = Utils.castView(view, R.id.ll_make_call, "field 'llMakeCall'", LinearLayout.class);
    viewMakeCall = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, which tells the sources apart by the id of the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvOrderItemTime = Utils.findRequiredViewAsType(source, R.id.tv_order_item_time, "field 'tvOrderItemTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pay_info, "field 'tvChangePayInfo' and method 'onViewClicked'");
    target.tvChangePayInfo = Utils.castView(view, R.id.tv_change_pay_info, "field 'tvChangePayInfo'", TextView.class);
    viewChangePayInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRideNumber = Utils.findRequiredViewAsType(source, R.id.tv_ride_number, "field 'tvRideNumber'", TextView.class);
    target.llRideNumber = Utils.findRequiredViewAsType(source, R.id.ll_ride_number, "field 'llRideNumber'", LinearLayout.class);
    target.tvRideState = Utils.findRequiredViewAsType(source, R.id.tv_ride_state, "field 'tvRideState'", TextView.class);
    target.llRideState = Utils.findRequiredViewAsType(source, R.id.ll_ride_state, "field 'llRideState'", LinearLayout.class);
    target.tvRidePaid = Utils.findRequiredViewAsType(source, R.id.tv_ride_paid, "field 'tvRidePaid'", TextView.class);
    target.llRidePaid = Utils.findRequiredViewAsType(source, R.id.ll_ride_paid, "field 'llRidePaid'", LinearLayout.class);
    target.tvRidePayMethod = Utils.findRequiredViewAsType(source, R.id.tv_ride_pay_method, "field 'tvRidePayMethod'", TextView.class);
    target.llRidePayMethod = Utils.findRequiredViewAsType(source, R.id.ll_ride_pay_method, "field 'llRidePayMethod'", LinearLayout.class);
    target.tvRidePunish = Utils.findRequiredViewAsType(source, R.id.tv_ride_punish, "field 'tvRidePunish'", TextView.class);
    target.llRidePunish = Utils.findRequiredViewAsType(source, R.id.ll_ride_punish, "field 'llRidePunish'", LinearLayout.class);
    target.rllRideDetail = Utils.findRequiredViewAsType(source, R.id.rll_ride_detail, "field 'rllRideDetail'", RLinearLayout.class);
    target.llAppointOption = Utils.findRequiredViewAsType(source, R.id.ll_appoint_option, "field 'llAppointOption'", LinearLayout.class);
    // Bound only for its click, with no activity field to assign.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_appoint_cancel, "method 'onViewClicked'");
    viewAppointCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_appoint_start, "method 'onViewClicked'");
    viewAppointStart = view;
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
    RideDetialActivity target = this.target;
    // The check comes before target is nulled, so a repeated unbind fails loudly instead of
    // passing with nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRideType = null;
    target.llMakeCall = null;
    target.tvOrderItemTime = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvOrderMoney = null;
    target.tvChangePayInfo = null;
    target.tvRideNumber = null;
    target.llRideNumber = null;
    target.tvRideState = null;
    target.llRideState = null;
    target.tvRidePaid = null;
    target.llRidePaid = null;
    target.tvRidePayMethod = null;
    target.llRidePayMethod = null;
    target.tvRidePunish = null;
    target.llRidePunish = null;
    target.rllRideDetail = null;
    target.llAppointOption = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture the activity.
    viewMakeCall.setOnClickListener(null);
    viewMakeCall = null;
    viewChangePayInfo.setOnClickListener(null);
    viewChangePayInfo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAppointCancel.setOnClickListener(null);
    viewAppointCancel = null;
    viewAppointStart.setOnClickListener(null);
    viewAppointStart = null;
  }
}
