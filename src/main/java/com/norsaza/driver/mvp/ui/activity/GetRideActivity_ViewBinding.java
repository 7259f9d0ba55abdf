/*
 * Connects GetRideActivity's annotated view fields and click handler to the inflated layout. The
 * constructor looks up each view by id, stores it on the activity, and routes clicks on the grab
 * button and the title back area to onViewClicked. unbind later clears those fields and listeners.
 * The binder keeps its own references to the two clickable views so it can still remove their
 * listeners after the activity's fields are nulled.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

public class GetRideActivity_ViewBinding implements Unbinder {
  private GetRideActivity target;

  private View rtlGetRideView;
  private View llTitleBackView;

  @UiThread
  public GetRideActivity_ViewBinding(GetRideActivity target) {
    // With no source view given, lookups run against the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetRideActivity_ViewBinding(final GetRideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. A mismatched layout therefore fails here instead of later through a null field.
    target.tvStartDistance = Utils.findRequiredViewAsType(source, R.id.tv_start_distance, "field 'tvStartDistance'", TextView.class);
    target.tvStartDistanceMeter = Utils.findRequiredViewAsType(source, R.id.tv_start_distance_meter, "field 'tvStartDistanceMeter'", TextView.class);
    target.tvEndDistance = Utils.findRequiredViewAsType(source, R.id.tv_end_distance, "field 'tvEndDistance'", TextView.class);
    target.tvEndDistanceMeter = Utils.findRequiredViewAsType(source, R.id.tv_end_distance_meter, "field 'tvEndDistanceMeter'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvTimeLast = Utils.findRequiredViewAsType(source, R.id.tv_time_last, "field 'tvTimeLast'", TextView.class);
    target.tvGetRideTip = Utils.findRequiredViewAsType(source, R.id.tv_get_ride_tip, "field 'tvGetRideTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtl_get_ride, "field 'rtlGetRide' and method 'onViewClicked'");
    target.rtlGetRide = Utils.castView(view, R.id.rtl_get_ride, "field 'rtlGetRide'", RelativeLayout.class);
    rtlGetRideView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled,
    // which keeps a double tap from sending two grab requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    llTitleBackView = view;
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
    GetRideActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDistance = null;
    target.tvStartDistanceMeter = null;
    target.tvEndDistance = null;
    target.tvEndDistanceMeter = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvTimeLast = null;
    target.tvGetRideTip = null;
    target.rtlGetRide = null;

    rtlGetRideView.setOnClickListener(null);
    rtlGetRideView = null;
    llTitleBackView.setOnClickListener(null);
    llTitleBackView = null;
  }
}
