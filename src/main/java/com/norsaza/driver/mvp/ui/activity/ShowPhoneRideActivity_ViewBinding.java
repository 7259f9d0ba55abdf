/*
 * Connects ShowPhoneRideActivity's fields to views in its layout and routes clicks on seven views
 * to the activity's single onViewClicked. That method receives the clicked view, so it must tell
 * the views apart by id. The constructor looks up each view, checks its type and stores it on the
 * activity. For each clickable view it also keeps the view in a private field, so unbind can later
 * detach the listener. unbind must run only once; afterwards the activity's view fields are null
 * and no bound view holds a listener that references the activity.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norsaza.driver.R;
import com.norsaza.driver.mvp.ui.widget.SlideLockView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class ShowPhoneRideActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private ShowPhoneRideActivity target;

  /**
   * Each of these private view fields keeps one clickable view only so that unbind can remove its
   * listener. Views that take no clicks are not kept here.
   */
  private View view2131230751;

  private View view2131230771;

  private View view2131231566;

  private View view2131230765;

  private View view2131231577;

  private View view2131231585;

  private View view2131231541;

  private View view2131233545;

  @UiThread
  public ShowPhoneRideActivity_ViewBinding(ShowPhoneRideActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPhoneRideActivity_ViewBinding(final ShowPhoneRideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.slvRide = Utils.findRequiredViewAsType(source, R.id.slv_ride, "field 'slvRide'", SlideLockView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, then cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rtv_btn_cancel, "field 'rtvBtnCancel' and method 'onViewClicked'");
    target.rtvBtnCancel = Utils.castView(view, R.id.rtv_btn_cancel, "field 'rtvBtnCancel'", RTextView.class);
    view2131230751 = view;
    // The listener debounces repeated taps before forwarding the clicked view to onViewClicked. It
    // captures the final target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVoiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_voice_icon, "field 'ivVoiceIcon'", ImageView.class);
    target.lavStartVoice = Utils.findRequiredViewAsType(source, R.id.lav_start_voice, "field 'lavStartVoice'", LottieAnimationView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_voice, "field 'rlStartVoice' and method 'onViewClicked'");
    target.rlStartVoice = Utils.castView(view, R.id.rl_start_voice, "field 'rlStartVoice'", RLinearLayout.class);
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCancelPart = Utils.findRequiredViewAsType(source, R.id.ll_cancel_part, "field 'llCancelPart'", LinearLayout.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
    target.llReasonPart = Utils.findRequiredViewAsType(source, R.id.ll_reason_part, "field 'llReasonPart'", LinearLayout.class);
    target.rlCancelGroup = Utils.findRequiredViewAsType(source, R.id.rl_cancel_group, "field 'rlCancelGroup'", RelativeLayout.class);
    target.tvRideStateTip = Utils.findRequiredViewAsType(source, R.id.tv_ride_state_tip, "field 'tvRideStateTip'", TextView.class);
    // From here on the views are click targets only, with no activity field, so they are kept
    // solely in the private fields for later unbinding.
    view = Utils.findRequiredView(source, R.id.ll_call_info, "method 'onViewClicked'");
    view2131231577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_btn_contact, "method 'onViewClicked'");
    view2131231566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
    view2131231585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_wait, "method 'onViewClicked'");
    view2131231541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_navi_voice, "method 'onViewClicked'");
    view2131233545 = view;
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
    ShowPhoneRideActivity target = this.target;
    // A second unbind finds target already null and fails instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slvRide = null;
    target.tvCustomer = null;
    target.etStart = null;
    target.rtvBtnCancel = null;
    target.ivVoiceIcon = null;
    target.lavStartVoice = null;
    target.tvStart = null;
    target.rlStartVoice = null;
    target.llCancelPart = null;
    target.rvReason = null;
    target.llReasonPart = null;
    target.rlCancelGroup = null;
    target.tvRideStateTip = null;

    // Removing each listener drops the anonymous class that holds the activity, so a view that
    // outlives the activity does not keep it reachable.
    view2131230751.setOnClickListener(null);
    view2131230751 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131231577.setOnClickListener(null);
    view2131231577 = null;
    view2131231566.setOnClickListener(null);
    view2131231566 = null;
    view2131231585.setOnClickListener(null);
    view2131231585 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
    view2131233545.setOnClickListener(null);
    view2131233545 = null;
  }
}
