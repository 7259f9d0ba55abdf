/*
 * Looks up the five CashFlowListItemHolder views by id, including the RLinearLayout row container,
 * and stores them in the holder. unbind sets them back to null and makes this binding unusable.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.ruffian.library.widget.RLinearLayout;

public class CashFlowListItemHolder_ViewBinding implements Unbinder {
  private CashFlowListItemHolder target;

  @UiThread
  public CashFlowListItemHolder_ViewBinding(CashFlowListItemHolder target, View source) {
    this.target = target;

    // Optional lookups return null when an id is absent, so a row that lacks some of these ids
    // still binds and leaves those fields null.
    target.tvFlowTime = Utils.findOptionalViewAsType(source, R.id.tv_flow_time, "field 'tvFlowTime'", TextView.class);
    target.tvFlowInfo = Utils.findOptionalViewAsType(source, R.id.tv_flow_info, "field 'tvFlowInfo'", TextView.class);
    target.tvFlowAmount = Utils.findOptionalViewAsType(source, R.id.tv_flow_amount, "field 'tvFlowAmount'", TextView.class);
    target.tvFlowDate = Utils.findOptionalViewAsType(source, R.id.tv_flow_date, "field 'tvFlowDate'", TextView.class);
    target.rllFlowItem = Utils.findOptionalViewAsType(source, R.id.rll_flow_item, "field 'rllFlowItem'", RLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFlowListItemHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlowTime = null;
    target.tvFlowInfo = null;
    target.tvFlowAmount = null;
    target.tvFlowDate = null;
    target.rllFlowItem = null;
  }
}
