/*
 * Binds the activity's title, list and refresh views by id and sends back-button clicks to
 * onViewClicked; unbind undoes all of this. The lookups use ButterKnife's required variants, so
 * binding fails if the layout lacks any of these ids. The quoted field or method name appears in
 * that failure message.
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

public class WithdrawListActivity_ViewBinding implements Unbinder {
  private WithdrawListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view2131230758;

  @UiThread
  public WithdrawListActivity_ViewBinding(WithdrawListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawListActivity_ViewBinding(final WithdrawListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvWithdraw = Utils.findRequiredViewAsType(source, R.id.rv_withdraw, "field 'rvWithdraw'", RecyclerView.class);
    target.srlWithdraw = Utils.findRequiredViewAsType(source, R.id.srl_withdraw, "field 'srlWithdraw'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131230758 = view;
    // The debouncing listener drops a click that follows another too closely, so one quick double
    // tap cannot close the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvWithdraw = null;
    target.srlWithdraw = null;

    view2131230758.setOnClickListener(null);
    view2131230758 = null;
  }
}
