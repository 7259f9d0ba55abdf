/*
 * Connects MainActivity's @BindView fields to the views in its layout, and sends the seven
 * clickable views' clicks to onViewClicked, which switches on the view id. The constructor looks
 * up each view under the source root and stores every clickable view in its own field. unbind
 * later uses those fields to remove the listeners and clear the activity's references. An instance
 * can be unbound only once.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.ui.widget.WaveView;
import com.ruffian.library.RTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MainActivity target;

  /**
   * Holds the view found for ll_home_me_icon so unbind can remove its click listener. Each of the
   * view fields below does the same for one clickable view.
   */
  private View view2131230909;

  private View view2131230923;

  private View view2131230981;

  private View view2131230983;

  private View view2131230982;

  private View view2131231029;

  private View view2131231030;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type. The message
    // names the field, so a layout change that drops a view fails at bind time.
    target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", RecyclerView.class);
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home_me_icon, "field 'llHomeMeIcon' and method 'onViewClicked'");
    target.llHomeMeIcon = Utils.castView(view, R.id.ll_home_me_icon, "field 'llHomeMeIcon'", LinearLayout.class);
    view2131230909 = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // handled. The anonymous listener captures target, which is one reason unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_icon, "field 'llSettingIcon' and method 'onViewClicked'");
    target.llSettingIcon = Utils.castView(view, R.id.ll_setting_icon, "field 'llSettingIcon'", LinearLayout.class);
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_invite, "field 'rltInvite' and method 'onViewClicked'");
    target.rltInvite = Utils.castView(view, R.id.rlt_invite, "field 'rltInvite'", RelativeLayout.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_reward, "field 'rltReward' and method 'onViewClicked'");
    target.rltReward = Utils.castView(view, R.id.rlt_reward, "field 'rltReward'", RelativeLayout.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_pay, "field 'rltPay' and method 'onViewClicked'");
    target.rltPay = Utils.castView(view, R.id.rlt_pay, "field 'rltPay'", RelativeLayout.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvRideCount = Utils.findRequiredViewAsType(source, R.id.tv_ride_count, "field 'tvRideCount'", TextView.class);
    target.tvCashEarning = Utils.findRequiredViewAsType(source, R.id.tv_cash_earning, "field 'tvCashEarning'", TextView.class);
    target.tvOnlineEarning = Utils.findRequiredViewAsType(source, R.id.tv_online_earning, "field 'tvOnlineEarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_btn_start, "field 'rtvBtnStart' and method 'onViewClicked'");
    target.rtvBtnStart = Utils.castView(view, R.id.rtv_btn_start, "field 'rtvBtnStart'", RTextView.class);
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_btn_stop, "field 'rtvBtnStop' and method 'onViewClicked'");
    target.rtvBtnStop = Utils.castView(view, R.id.rtv_btn_stop, "field 'rtvBtnStop'", RTextView.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGetRideStatus = Utils.findRequiredViewAsType(source, R.id.tv_get_ride_status, "field 'tvGetRideStatus'", TextView.class);
    target.wvWaving = Utils.findRequiredViewAsType(source, R.id.wv_waving, "field 'wvWaving'", WaveView.class);
    target.rtlStartOrStop = Utils.findRequiredViewAsType(source, R.id.rtl_start_or_stop, "field 'rtlStartOrStop'", RelativeLayout.class);
  }

  /**
   * A second call throws, because target is nulled on the first call before the fields are
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping views after unbinding.
    target.rlNews = null;
    target.srlNews = null;
    target.llHomeMeIcon = null;
    target.llSettingIcon = null;
    target.rltInvite = null;
    target.rltReward = null;
    target.rltPay = null;
    target.tvMark = null;
    target.tvRideCount = null;
    target.tvCashEarning = null;
    target.tvOnlineEarning = null;
    target.rtvBtnStart = null;
    target.rtvBtnStop = null;
    target.tvGetRideStatus = null;
    target.wvWaving = null;
    target.rtlStartOrStop = null;

    // Removing the listeners drops their captured reference to the activity. Nulling the fields
    // then releases the views themselves.
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
  }
}
