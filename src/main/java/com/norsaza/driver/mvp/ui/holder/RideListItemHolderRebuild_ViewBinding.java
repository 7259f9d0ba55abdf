/*
 * Butter Knife binding for RideListItemHolderRebuild. The constructor finds each annotated view in
 * source, checks its type and stores it in the holder's fields, throwing if a required view is
 * missing or of the wrong class. The status text and the row container get debouncing click
 * listeners that call OnViewClicked. unbind must run once after binding: it clears the fields and
 * detaches both listeners.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.ruffian.library.widget.RTextView;

public class RideListItemHolderRebuild_ViewBinding implements Unbinder {
  private RideListItemHolderRebuild target;

  /**
   * The two click-bound views are kept only so unbind can remove their listeners.
   */
  private View view7f080822;

  private View view7f080e60;

  @UiThread
  public RideListItemHolderRebuild_ViewBinding(final RideListItemHolderRebuild target, View source) {
    this.target = target;

    View view;
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvOrderItemTime = Utils.findRequiredViewAsType(source, R.id.tv_order_item_time, "field 'tvOrderItemTime'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    // The status view is looked up once and serves both as the tvRideStatus field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_ride_status, "field 'tvRideStatus' and method 'OnViewClicked'");
    target.tvRideStatus = Utils.castView(view, R.id.tv_ride_status, "field 'tvRideStatus'", TextView.class);
    view7f080e60 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap opens the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.rtvRideType = Utils.findRequiredViewAsType(source, R.id.rtv_ride_type, "field 'rtvRideType'", RTextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.rtvUnpaidCall = Utils.findRequiredViewAsType(source, R.id.rtv_unpaid_call, "field 'rtvUnpaidCall'", RTextView.class);
    // The row container has no field in the holder; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_ride_order_item, "method 'OnViewClicked'");
    view7f080822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RideListItemHolderRebuild target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvEnd = null;
    target.tvOrderItemTime = null;
    target.tvOrderMoney = null;
    target.tvRideStatus = null;
    target.rtvRideType = null;
    target.ivNext = null;
    target.rtvUnpaidCall = null;

    // Removing the listeners stops the views from holding the holder through their anonymous
    // listeners.
    view7f080e60.setOnClickListener(null);
    view7f080e60 = null;
    view7f080822.setOnClickListener(null);
    view7f080822 = null;
  }
}
