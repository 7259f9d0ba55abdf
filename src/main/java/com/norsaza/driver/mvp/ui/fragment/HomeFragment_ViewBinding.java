/*
 * ButterKnife binding written by hand for HomeFragment: user and member cards, growth bar, level
 * rows, rule texts; the ids in its @OnClick list go to onViewClicked.
 */
package com.norsaza.driver.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.warkiz.widget.IndicatorSeekBar;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Copies views found by id in source into the fragment's fields, and hooks the clickable ones to
 * onViewClicked; unbind undoes both. The quoted text passed with each id is used only to name the
 * field or method in the error raised when that id is missing or the view has the wrong type.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Clickable views are kept here as well, because most of them have no field on the fragment and
   * unbind still needs them to remove their listeners.
   */
  private View tvVipLevelRightView;

  private View rlInviteShoperView;

  private View rlInviteCustomerView;

  private View rlGetMarkView;

  private View rlBecomeVipView;

  private View llLevel1View;

  private View llLevel2View;

  private View llLevel3View;

  private View llVipRebateView;

  private View llLevelRightsView;

  private View llVipMarketView;

  /**
   * Must run on the main thread once the fragment's view exists; if any id is absent, construction
   * stops with an exception and the fields set before it stay set.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One temporary reused for each click-bound lookup in turn.
    View view;
    // Plain field bindings: each id must exist in source and be an instance of the given class,
    // otherwise an exception is thrown.
    target.tvInviteRule = Utils.findRequiredViewAsType(source, R.id.tv_invite_rule, "field 'tvInviteRule'", TextView.class);
    target.tvRideRule = Utils.findRequiredViewAsType(source, R.id.tv_ride_rule, "field 'tvRideRule'", TextView.class);
    target.tvMarkRule = Utils.findRequiredViewAsType(source, R.id.tv_mark_rule, "field 'tvMarkRule'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.isbVipGrowth = Utils.findRequiredViewAsType(source, R.id.isb_vip_growth, "field 'isbVipGrowth'", IndicatorSeekBar.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.llNoVip = Utils.findRequiredViewAsType(source, R.id.ll_no_vip, "field 'llNoVip'", LinearLayout.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.llPointMission = Utils.findRequiredViewAsType(source, R.id.ll_point_mission, "field 'llPointMission'", LinearLayout.class);
    target.llVipPart = Utils.findRequiredViewAsType(source, R.id.ll_vip_part, "field 'llVipPart'", LinearLayout.class);
    target.llVipRight = Utils.findRequiredViewAsType(source, R.id.ll_vip_right, "field 'llVipRight'", LinearLayout.class);
    target.rlLevelZeroTip = Utils.findRequiredViewAsType(source, R.id.rl_level_zero_tip, "field 'rlLevelZeroTip'", RelativeLayout.class);
    target.tvNameCardOpen = Utils.findRequiredViewAsType(source, R.id.tv_name_card_open, "field 'tvNameCardOpen'", TextView.class);
    // Both avatar views are CircleImageView, so the layout must declare them with that class or
    // the cast check fails.
    target.civHeadCardOpen = Utils.findRequiredViewAsType(source, R.id.civ_head_card_open, "field 'civHeadCardOpen'", CircleImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.tvFirstLevelTip = Utils.findRequiredViewAsType(source, R.id.tv_first_level_tip, "field 'tvFirstLevelTip'", TextView.class);
    target.tvLevel1Name = Utils.findRequiredViewAsType(source, R.id.tv_level_1_name, "field 'tvLevel1Name'", TextView.class);
    target.tvLevel1Text = Utils.findRequiredViewAsType(source, R.id.tv_level_1_text, "field 'tvLevel1Text'", TextView.class);
    target.tvLevel2Name = Utils.findRequiredViewAsType(source, R.id.tv_level_2_name, "field 'tvLevel2Name'", TextView.class);
    target.tvLevel2Text = Utils.findRequiredViewAsType(source, R.id.tv_level_2_text, "field 'tvLevel2Text'", TextView.class);
    target.tvLevel3Name = Utils.findRequiredViewAsType(source, R.id.tv_level_3_name, "field 'tvLevel3Name'", TextView.class);
    target.tvLevel3Text = Utils.findRequiredViewAsType(source, R.id.tv_level_3_text, "field 'tvLevel3Text'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    // Method-only binding: the view is looked up and remembered here but never stored on the
    // fragment, so the fragment cannot reach it through a field.
    view = Utils.findRequiredView(source, R.id.tv_vip_level_right, "method 'onViewClicked'");
    tvVipLevelRightView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks, on this view or any other
    // using it, until the re-enable it posts to the main thread has run, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven click bindings call the same method, so onViewClicked has to tell them apart,
        // for example by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above for the invite-shop row.
    view = Utils.findRequiredView(source, R.id.rl_invite_shoper, "method 'onViewClicked'");
    rlInviteShoperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_customer, "method 'onViewClicked'");
    rlInviteCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_get_mark, "method 'onViewClicked'");
    rlGetMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_become_vip, "method 'onViewClicked'");
    rlBecomeVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three level rows are wired separately; adding a fourth means a new view field, a lookup
    // here and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.ll_level_1, "method 'onViewClicked'");
    llLevel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level_2, "method 'onViewClicked'");
    llLevel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level_3, "method 'onViewClicked'");
    llLevel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_rebate, "method 'onViewClicked'");
    llVipRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level_rights, "method 'onViewClicked'");
    llLevelRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click binding; its release is also the last step of unbind.
    view = Utils.findRequiredView(source, R.id.ll_vip_market, "method 'onViewClicked'");
    llVipMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callable once per binding; subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding stops holding the fragment even if a
    // later line throws.
    this.target = null;

    // Releasing the views lets the old view tree be collected while the fragment itself lives on,
    // and any later use of these fields before a new bind gets null.
    target.tvInviteRule = null;
    target.tvRideRule = null;
    target.tvMarkRule = null;
    target.tvName = null;
    target.tvPoints = null;
    target.isbVipGrowth = null;
    target.tvNextLevel = null;
    target.tvVipLevel = null;
    target.llNoVip = null;
    target.rlVip = null;
    target.llPointMission = null;
    target.llVipPart = null;
    target.llVipRight = null;
    target.rlLevelZeroTip = null;
    target.tvNameCardOpen = null;
    target.civHeadCardOpen = null;
    target.civHead = null;
    target.rlUserInfo = null;
    target.tvFirstLevelTip = null;
    target.tvLevel1Name = null;
    target.tvLevel1Text = null;
    target.tvLevel2Name = null;
    target.tvLevel2Text = null;
    target.tvLevel3Name = null;
    target.tvLevel3Text = null;
    target.tvTodayIncome = null;

    // Each listener holds the fragment through target, so removing it breaks the link from view to
    // fragment before the stored view reference is dropped.
    tvVipLevelRightView.setOnClickListener(null);
    tvVipLevelRightView = null;
    rlInviteShoperView.setOnClickListener(null);
    rlInviteShoperView = null;
    rlInviteCustomerView.setOnClickListener(null);
    rlInviteCustomerView = null;
    rlGetMarkView.setOnClickListener(null);
    rlGetMarkView = null;
    rlBecomeVipView.setOnClickListener(null);
    rlBecomeVipView = null;
    llLevel1View.setOnClickListener(null);
    llLevel1View = null;
    llLevel2View.setOnClickListener(null);
    llLevel2View = null;
    llLevel3View.setOnClickListener(null);
    llLevel3View = null;
    llVipRebateView.setOnClickListener(null);
    llVipRebateView = null;
    llLevelRightsView.setOnClickListener(null);
    llLevelRightsView = null;
    llVipMarketView.setOnClickListener(null);
    llVipMarketView = null;
  }
}
