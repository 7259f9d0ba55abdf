/*
 * ButterKnife binding written by hand for IndexFragment: figures, start/stop buttons, message
 * list, banner, top message, the three animation groups and the menu row. The ids in its
 * @OnClick list go to onViewClicked.
 */
package com.norsaza.driver.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norsaza.driver.R;
import com.norsaza.driver.mvp.ui.widget.WaveView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

/**
 * Binds IndexFragment's views and click handlers from its root view in the constructor and
 * releases them in unbind.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after the first unbind, so a second call throws.
   */
  private IndexFragment target;

  /**
   * Views with click listeners are kept here so unbind can detach the listeners, including those
   * of views the fragment has no field for.
   */
  private View rtvBtnStartView;

  private View rtvBtnStopView;

  private View rrlTopMessageView;

  private View rlRewardAnimationGroupView;

  private View rlMarkView;

  private View rlTodayRideView;

  private View rlTodayEarningView;

  private View rlTodayRewardView;

  private View rtvBtnSetModeView;

  /**
   * Runs on the main thread; one id missing from source or one view of the wrong class aborts the
   * whole binding with an exception.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // One temporary holds each clickable view while it is cast, stored and given a listener.
    View view;
    // Field-and-method binding: the view is found once, checked and cast to RTextView for the
    // fragment's field, then kept here and given the click listener.
    view = Utils.findRequiredView(source, R.id.rtv_btn_start, "field 'rtvBtnStart' and method 'onViewClicked'");
    target.rtvBtnStart = Utils.castView(view, R.id.rtv_btn_start, "field 'rtvBtnStart'", RTextView.class);
    rtvBtnStartView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable has run, so
    // quick repeated taps on start or stop reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click binding in this class leads to the same onViewClicked, which receives the
        // tapped view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_btn_stop, "field 'rtvBtnStop' and method 'onViewClicked'");
    target.rtvBtnStop = Utils.castView(view, R.id.rtv_btn_stop, "field 'rtvBtnStop'", RTextView.class);
    rtvBtnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings that follow add no click handling; the refresh layout and list are only
    // stored for the fragment to set up.
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SwipeRefreshLayout.class);
    target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", RecyclerView.class);
    target.wvWaving = Utils.findRequiredViewAsType(source, R.id.wv_waving, "field 'wvWaving'", WaveView.class);
    target.tvRideCount = Utils.findRequiredViewAsType(source, R.id.tv_ride_count, "field 'tvRideCount'", TextView.class);
    target.tvCashEarning = Utils.findRequiredViewAsType(source, R.id.tv_cash_earning, "field 'tvCashEarning'", TextView.class);
    target.tvRewardEarning = Utils.findRequiredViewAsType(source, R.id.tv_reward_earning, "field 'tvRewardEarning'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvGetRideStatus = Utils.findRequiredViewAsType(source, R.id.tv_get_ride_status, "field 'tvGetRideStatus'", TextView.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", Banner.class);
    // The top message box is both a field and a click target, so both the field and the stored
    // view are cleared in unbind.
    view = Utils.findRequiredView(source, R.id.rrl_top_message, "field 'rrlTopMessage' and method 'onViewClicked'");
    target.rrlTopMessage = Utils.castView(view, R.id.rrl_top_message, "field 'rrlTopMessage'", RRelativeLayout.class);
    rrlTopMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopMessageType = Utils.findRequiredViewAsType(source, R.id.tv_top_message_type, "field 'tvTopMessageType'", TextView.class);
    target.tvTopMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_top_message_content, "field 'tvTopMessageContent'", TextView.class);
    // The rebate and red-packet groups are bound only as fields with no click handler; of the
    // three animation groups only the reward group below is clickable.
    target.rlRebateAnimationGroup = Utils.findRequiredViewAsType(source, R.id.rl_rebate_animation_group, "field 'rlRebateAnimationGroup'", RelativeLayout.class);
    target.tvOrderRebateAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_rebate_amount, "field 'tvOrderRebateAmount'", TextView.class);
    target.rlRedPacketAnimationGroup = Utils.findRequiredViewAsType(source, R.id.rl_redpacket_animation_group, "field 'rlRedPacketAnimationGroup'", RelativeLayout.class);
    target.tvRedPacketAmount = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_amount, "field 'tvRedPacketAmount'", TextView.class);
    // The reward group is cast to RelativeLayout for its field, while the inner LinearLayout bound
    // next has no click binding of its own.
    view = Utils.findRequiredView(source, R.id.rl_reward_animation_group, "field 'rlRewardAnimationGroup' and method 'onViewClicked'");
    target.rlRewardAnimationGroup = Utils.castView(view, R.id.rl_reward_animation_group, "field 'rlRewardAnimationGroup'", RelativeLayout.class);
    rlRewardAnimationGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRewardAnimationGroup = Utils.findRequiredViewAsType(source, R.id.ll_reward_animation_group, "field 'llRewardAnimationGroup'", LinearLayout.class);
    target.tvOrderRewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_reward_amount, "field 'tvOrderRewardAmount'", TextView.class);
    // The three Lottie views must be LottieAnimationView instances in the layout, or the type
    // check fails.
    target.lavRebate = Utils.findRequiredViewAsType(source, R.id.lav_rebate, "field 'lavRebate'", LottieAnimationView.class);
    target.lavReward = Utils.findRequiredViewAsType(source, R.id.lav_reward, "field 'lavReward'", LottieAnimationView.class);
    target.lavRedPacket = Utils.findRequiredViewAsType(source, R.id.lav_redpacket, "field 'lavRedPacket'", LottieAnimationView.class);
    target.rllMenus = Utils.findRequiredViewAsType(source, R.id.rll_menus, "field 'rllMenus'", RLinearLayout.class);
    // From here on the bindings are method-only: the views are remembered here but are not fields
    // of the fragment.
    view = Utils.findRequiredView(source, R.id.rl_mark, "method 'onViewClicked'");
    rlMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_today_ride, "method 'onViewClicked'");
    rlTodayRideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_today_earning, "method 'onViewClicked'");
    rlTodayEarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_today_reward, "method 'onViewClicked'");
    rlTodayRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mode button is the last click binding, and its listener is also the last one detached in
    // unbind.
    view = Utils.findRequiredView(source, R.id.rtv_btn_set_mode, "method 'onViewClicked'");
    rtvBtnSetModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // Refuses a second unbind instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the fragment before any view is released.
    this.target = null;

    // Releasing every bound field lets the old view tree be collected while the fragment lives on;
    // any use of these fields after this sees null.
    target.rtvBtnStart = null;
    target.rtvBtnStop = null;
    target.srlNews = null;
    target.rlNews = null;
    target.wvWaving = null;
    target.tvRideCount = null;
    target.tvCashEarning = null;
    target.tvRewardEarning = null;
    target.tvMark = null;
    target.tvGetRideStatus = null;
    target.bannerAd = null;
    target.rrlTopMessage = null;
    target.tvTopMessageType = null;
    target.tvTopMessageContent = null;
    target.rlRebateAnimationGroup = null;
    target.tvOrderRebateAmount = null;
    target.rlRedPacketAnimationGroup = null;
    target.tvRedPacketAmount = null;
    target.rlRewardAnimationGroup = null;
    target.llRewardAnimationGroup = null;
    target.tvOrderRewardAmount = null;
    target.lavRebate = null;
    target.lavReward = null;
    target.lavRedPacket = null;
    target.rllMenus = null;

    // Listeners reach the fragment through target, so each is removed before the stored view is
    // dropped.
    rtvBtnStartView.setOnClickListener(null);
    rtvBtnStartView = null;
    rtvBtnStopView.setOnClickListener(null);
    rtvBtnStopView = null;
    rrlTopMessageView.setOnClickListener(null);
    rrlTopMessageView = null;
    rlRewardAnimationGroupView.setOnClickListener(null);
    rlRewardAnimationGroupView = null;
    rlMarkView.setOnClickListener(null);
    rlMarkView = null;
    rlTodayRideView.setOnClickListener(null);
    rlTodayRideView = null;
    rlTodayEarningView.setOnClickListener(null);
    rlTodayEarningView = null;
    rlTodayRewardView.setOnClickListener(null);
    rlTodayRewardView = null;
    rtvBtnSetModeView.setOnClickListener(null);
    rtvBtnSetModeView = null;
  }
}
