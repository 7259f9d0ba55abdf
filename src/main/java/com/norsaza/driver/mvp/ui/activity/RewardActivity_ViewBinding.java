/*
 * Connects RewardActivity to its layout. The constructor looks up six views by id and stores them
 * on the activity, and wires the back button, the latest-news entry and the load-more text to the
 * activity's onViewClicked(View). The three clickable views are kept in fields so that unbind can
 * detach their listeners. Binding must run after the layout is set, and unbind may run only once.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  private View view2131230758;

  private View view2131231032;

  private View view2131231129;

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch fails here rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRewardSum = Utils.findRequiredViewAsType(source, R.id.tv_reward_sum, "field 'tvRewardSum'", TextView.class);
    target.tvRecommendSum = Utils.findRequiredViewAsType(source, R.id.tv_recommend_sum, "field 'tvRecommendSum'", TextView.class);
    target.tvNoRewards = Utils.findRequiredViewAsType(source, R.id.tv_no_rewards, "field 'tvNoRewards'", TextView.class);
    target.rlReward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rlReward'", RecyclerView.class);
    target.srlReward = Utils.findRequiredViewAsType(source, R.id.srl_reward, "field 'srlReward'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131230758 = view;
    // All three listeners pass the clicked view on, and onViewClicked tells them apart by id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_lastest_news, "method 'onViewClicked'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_to_load_more, "method 'onViewClicked'");
    view2131231129 = view;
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
    RewardActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails at this check instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRewardSum = null;
    target.tvRecommendSum = null;
    target.tvNoRewards = null;
    target.rlReward = null;
    target.srlReward = null;

    // Removing the listeners keeps the retained views from holding the activity through the
    // anonymous listeners.
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
  }
}
