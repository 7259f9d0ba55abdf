/*
 * Binds RideListActivity's thirteen view fields to views under a root and sends clicks on
 * tv_option, tv_ride_realtime, tv_ride_appointment, rrl_wait_pay and btn_back to onViewClicked.
 * unbind undoes both. Four of the five click targets are also fields: each is looked up once and
 * then cast. btn_back is bound only as a click target. The five private view fields exist only so
 * unbind can detach those listeners.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Butter Knife binding for RideListActivity, written in the form butterknife-compiler gives it:
 * the bound views, and the five clickable ones calling onViewClicked.
 */
public class RideListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to reject a second call.
   */
  private RideListActivity target;

  private View viewTvRideRealtime;

  private View viewTvRideAppointment;

  private View viewBtnBack;

  private View viewTvOption;

  private View viewRrlWaitPay;

  @UiThread
  public RideListActivity_ViewBinding(RideListActivity target) {
    // The decor view is the root, so this works only once the activity's layout is set. A missing
    // id throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RideListActivity_ViewBinding(final RideListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once as a plain View. castView then checks that it is a TextView for the field,
    // and the same View object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    viewTvOption = view;
    // Each listener is a DebouncingOnClickListener, so a rapid second tap on any bound view is
    // dropped until the main thread has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChooseGroup = Utils.findRequiredViewAsType(source, R.id.ll_choose_group, "field 'llChooseGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ride_realtime, "field 'tvRideRealtime' and method 'onViewClicked'");
    target.tvRideRealtime = Utils.castView(view, R.id.tv_ride_realtime, "field 'tvRideRealtime'", TextView.class);
    viewTvRideRealtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ride_appointment, "field 'tvRideAppointment' and method 'onViewClicked'");
    target.tvRideAppointment = Utils.castView(view, R.id.tv_ride_appointment, "field 'tvRideAppointment'", TextView.class);
    viewTvRideAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rtvBottomLine = Utils.findRequiredViewAsType(source, R.id.rtv_bottom_line, "field 'rtvBottomLine'", RTextView.class);
    target.srlRide = Utils.findRequiredViewAsType(source, R.id.srl_ride, "field 'srlRide'", SwipeRefreshLayout.class);
    // The binding only assigns these two views; it sets no adapter and no refresh listener on
    // them.
    target.rlRide = Utils.findRequiredViewAsType(source, R.id.rl_ride, "field 'rlRide'", RecyclerView.class);
    target.tvRideCount = Utils.findRequiredViewAsType(source, R.id.tv_ride_count, "field 'tvRideCount'", TextView.class);
    // rrl_wait_pay must be an RRelativeLayout from the ruffian widget library, or castView throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.rrl_wait_pay, "field 'rrlWaitPay' and method 'onViewClicked'");
    target.rrlWaitPay = Utils.castView(view, R.id.rrl_wait_pay, "field 'rrlWaitPay'", RRelativeLayout.class);
    viewRrlWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNoRide = Utils.findRequiredViewAsType(source, R.id.iv_no_ride, "field 'ivNoRide'", ImageView.class);
    target.tvNoRide = Utils.findRequiredViewAsType(source, R.id.tv_no_ride, "field 'tvNoRide'", TextView.class);
    target.llNoRide = Utils.findRequiredViewAsType(source, R.id.ll_no_ride, "field 'llNoRide'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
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
    RideListActivity target = this.target;
    // Same single-use rule as the other bindings: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOption = null;
    target.llChooseGroup = null;
    target.tvRideRealtime = null;
    target.tvRideAppointment = null;
    target.rtvBottomLine = null;
    target.srlRide = null;
    target.rlRide = null;
    target.tvRideCount = null;
    target.rrlWaitPay = null;
    target.ivNoRide = null;
    target.tvNoRide = null;
    target.llNoRide = null;

    // Listeners are removed in the declaration order of the saved views, not the binding order.
    // Each removal drops the anonymous listener that captured the activity.
    viewTvRideRealtime.setOnClickListener(null);
    viewTvRideRealtime = null;
    viewTvRideAppointment.setOnClickListener(null);
    viewTvRideAppointment = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvOption.setOnClickListener(null);
    viewTvOption = null;
    viewRrlWaitPay.setOnClickListener(null);
    viewRrlWaitPay = null;
  }
}
