/*
 * Binds a FlowListItemHolder to its row. The constructor finds the time, info, amount and date
 * TextViews and the RLinearLayout container by id and writes them into the holder, and unbind
 * writes null back.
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

public class FlowListItemHolder_ViewBinding implements Unbinder {
  private FlowListItemHolder target;

  @UiThread
  public FlowListItemHolder_ViewBinding(FlowListItemHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so an id missing from the row leaves that field null rather than
    // throwing.
    target.tvFlowTime = Utils.findOptionalViewAsType(source, R.id.tv_flow_time, "field 'tvFlowTime'", TextView.class);
    target.tvFlowInfo = Utils.findOptionalViewAsType(source, R.id.tv_flow_info, "field 'tvFlowInfo'", TextView.class);
    target.tvFlowAmount = Utils.findOptionalViewAsType(source, R.id.tv_flow_amount, "field 'tvFlowAmount'", TextView.class);
    target.tvFlowDate = Utils.findOptionalViewAsType(source, R.id.tv_flow_date, "field 'tvFlowDate'", TextView.class);
    target.rllFlowItem = Utils.findOptionalViewAsType(source, R.id.rll_flow_item, "field 'rllFlowItem'", RLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowListItemHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlowTime = null;
    target.tvFlowInfo = null;
    target.tvFlowAmount = null;
    target.tvFlowDate = null;
    target.rllFlowItem = null;
  }
}
