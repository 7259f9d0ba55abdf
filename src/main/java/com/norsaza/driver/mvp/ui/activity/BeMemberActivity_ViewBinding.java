/*
 * ButterKnife binding written by hand for BeMemberActivity: title, benefit and amount texts, the
 * two pay-way check marks; back, the two pay-way rows and pay go to onViewClicked.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

public class BeMemberActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private BeMemberActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners; they are not
   * fields of the activity.
   */
  private View btnBackView;

  private View rlPaywayAliView;

  private View rlPaywayWechatView;

  private View tvPayView;

  @UiThread
  public BeMemberActivity_ViewBinding(BeMemberActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeMemberActivity_ViewBinding(final BeMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing or the view has
    // another type, so a layout change breaks binding at once.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBenefit = Utils.findRequiredViewAsType(source, R.id.tv_benefit, "field 'tvBenefit'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivAliChecked = Utils.findRequiredViewAsType(source, R.id.iv_ali_checked, "field 'ivAliChecked'", ImageView.class);
    target.ivWechatChecked = Utils.findRequiredViewAsType(source, R.id.iv_wechat_checked, "field 'ivWechatChecked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows share onViewClicked and pass the clicked view, so the activity tells them
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payway_ali, "method 'onViewClicked'");
    rlPaywayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payway_wechat, "method 'onViewClicked'");
    rlPaywayWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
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
    BeMemberActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so even if a later step fails, the binding stays marked as
    // cleared and a repeat call still throws.
    this.target = null;

    target.tvTitle = null;
    target.tvBenefit = null;
    target.tvAmount = null;
    target.ivAliChecked = null;
    target.ivWechatChecked = null;

    // Listeners are removed as well as fields cleared, because each anonymous listener holds the
    // activity through the captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlPaywayAliView.setOnClickListener(null);
    rlPaywayAliView = null;
    rlPaywayWechatView.setOnClickListener(null);
    rlPaywayWechatView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
