/*
 * Connects ProfileActivity's fourteen view fields to the views under a given root, routes clicks on
 * the sixteen ids of its @OnClick list to onViewClicked, and reverses all of that in unbind; written
 * by hand in the form ButterKnife 10 generates. ll_red_packet_count is both a field and a click
 * target.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norsaza.driver.R;
import com.ruffian.library.widget.RTextView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ProfileActivity target;
  /**
   * These sixteen fields each hold a view whose click listener this binding set. They are kept
   * only so unbind can remove those listeners, and the activity has no field for most of them.
   */
  private View viewBtnBack;
  private View viewLlMobile;
  private View viewLlTaxi;
  private View viewLlRideList;
  private View viewRlRewardList;
  private View viewLlRedPacketCount;
  private View viewRtvBtnWithdraw;
  private View viewLlStudy;
  private View viewLlMonthData;
  private View viewLlInvite;
  private View viewLlFlow;
  private View viewLlService;
  private View viewLlSave;
  private View viewLlDark;
  private View viewBtnSetting;
  private View viewRtvBtnLogout;

  /**
   * The decor view is the search root, so this must run after the activity has set its content
   * view; otherwise the first required lookup throws IllegalStateException.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    // Stored before any lookup so that unbind has a target. The final parameter, not this field,
    // is what the click listeners capture.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class. The quoted description goes into that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ll_red_packet_count is looked up once and used twice: it is cast to LinearLayout for the
    // field and also given a click listener. The description names both uses, so an error for a
    // missing view mentions each.
    view = Utils.findRequiredView(source, R.id.ll_red_packet_count, "field 'llRedPacketCount' and method 'onViewClicked'");
    target.llRedPacketCount = Utils.castView(view, R.id.ll_red_packet_count, "field 'llRedPacketCount'", LinearLayout.class);
    viewLlRedPacketCount = view;
    // A DebouncingOnClickListener drops a click while the flag shared by all such listeners is
    // off. The flag stays off until the main thread runs the re-enable posted by the previous
    // click, so a quick double tap, even across two buttons, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvDriverMobile reads the view with id tv_driver_number. The names differ, so
    // renaming either side must keep this pairing.
    target.tvDriverMobile = Utils.findRequiredViewAsType(source, R.id.tv_driver_number, "field 'tvDriverMobile'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverSaving = Utils.findRequiredViewAsType(source, R.id.tv_driver_saving, "field 'tvDriverSaving'", TextView.class);
    target.tvDriverMark = Utils.findRequiredViewAsType(source, R.id.tv_driver_mark, "field 'tvDriverMark'", TextView.class);
    target.rtvTaxiPlateNumber = Utils.findRequiredViewAsType(source, R.id.rtv_taxi_plate_number, "field 'rtvTaxiPlateNumber'", RTextView.class);
    // tvRedPacketCount (tv_red_packet_count) and tvRedPacketCount2 (tv_redpacket_count) are
    // separate ids that differ only by an underscore. Both are TextViews, so swapping them still
    // binds without any error.
    target.tvRedPacketCount = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_count, "field 'tvRedPacketCount'", TextView.class);
    target.tvRewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_reward_amount, "field 'tvRewardAmount'", TextView.class);
    target.tvRideTip = Utils.findRequiredViewAsType(source, R.id.tv_ride_tip, "field 'tvRideTip'", TextView.class);
    target.rlRedPacketAnimationGroup = Utils.findRequiredViewAsType(source, R.id.rl_redpacket_animation_group, "field 'rlRedPacketAnimationGroup'", RelativeLayout.class);
    target.lavRedPacket = Utils.findRequiredViewAsType(source, R.id.lav_redpacket, "field 'lavRedPacket'", LottieAnimationView.class);
    target.tvRedPacketCount2 = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_count, "field 'tvRedPacketCount2'", TextView.class);
    target.tvRedPacketAmount = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_amount, "field 'tvRedPacketAmount'", TextView.class);
    // From here on the views are click targets only: the activity gets no field for them, and each
    // view is kept in this binding solely for unbind. Every listener forwards to the same
    // onViewClicked, which has to branch on the view's id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
    viewLlMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taxi, "method 'onViewClicked'");
    viewLlTaxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ride_list, "method 'onViewClicked'");
    viewLlRideList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reward_list, "method 'onViewClicked'");
    viewRlRewardList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_btn_withdraw, "method 'onViewClicked'");
    viewRtvBtnWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study, "method 'onViewClicked'");
    viewLlStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month_data, "method 'onViewClicked'");
    viewLlMonthData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onViewClicked'");
    viewLlInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flow, "method 'onViewClicked'");
    viewLlFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    viewLlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dark, "method 'onViewClicked'");
    viewLlDark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    viewBtnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_btn_logout, "method 'onViewClicked'");
    viewRtvBtnLogout = view;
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
    ProfileActivity target = this.target;
    // Throws on a second call. target is nulled on the next line, and this check is what makes
    // unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first so the activity stops referencing the bound views. The
    // click views below are held by this binding, not the activity, so they need their own
    // clean-up.
    target.tvTitle = null;
    target.llRedPacketCount = null;
    target.tvDriverMobile = null;
    target.tvDriverName = null;
    target.tvDriverSaving = null;
    target.tvDriverMark = null;
    target.rtvTaxiPlateNumber = null;
    target.tvRedPacketCount = null;
    target.tvRewardAmount = null;
    target.tvRideTip = null;
    target.rlRedPacketAnimationGroup = null;
    target.lavRedPacket = null;
    target.tvRedPacketCount2 = null;
    target.tvRedPacketAmount = null;

    // Removing each listener drops the anonymous listener that captured the activity, and nulling
    // the field then releases the view. The order follows the field declarations, not the binding
    // order: ll_red_packet_count is bound first but cleared sixth.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewLlMobile.setOnClickListener(null);
    viewLlMobile = null;
    viewLlTaxi.setOnClickListener(null);
    viewLlTaxi = null;
    viewLlRideList.setOnClickListener(null);
    viewLlRideList = null;
    viewRlRewardList.setOnClickListener(null);
    viewRlRewardList = null;
    viewLlRedPacketCount.setOnClickListener(null);
    viewLlRedPacketCount = null;
    viewRtvBtnWithdraw.setOnClickListener(null);
    viewRtvBtnWithdraw = null;
    viewLlStudy.setOnClickListener(null);
    viewLlStudy = null;
    viewLlMonthData.setOnClickListener(null);
    viewLlMonthData = null;
    viewLlInvite.setOnClickListener(null);
    viewLlInvite = null;
    viewLlFlow.setOnClickListener(null);
    viewLlFlow = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
    viewLlSave.setOnClickListener(null);
    viewLlSave = null;
    viewLlDark.setOnClickListener(null);
    viewLlDark = null;
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
    viewRtvBtnLogout.setOnClickListener(null);
    viewRtvBtnLogout = null;
  }
}
