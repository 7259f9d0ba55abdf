/*
 * Connects a RideListItemHolder to its row layout by looking up eight required views and assigning
 * them to the holder. Two views get debounced listeners that both call OnViewClicked, which tells
 * them apart by id. The status badge is both a field and a click target, while the row container
 * is only a click target and has no holder field. unbind clears the fields and detaches both
 * listeners; once target is null, a second call throws.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.ruffian.library.RTextView;

public class RideListItemHolder_ViewBinding implements Unbinder {
    private RideListItemHolder target;

    /**
     * Hold the badge and the row container so their listeners can be removed in unbind. The
     * container is referenced only through this field.
     */
    private View view2131231033;
    private View view2131230921;

    @UiThread
    public RideListItemHolder_ViewBinding(final RideListItemHolder target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted description if the id is missing or the view
        // has a different class.
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvOrderItemTime = Utils.findRequiredViewAsType(source, R.id.tv_order_item_time, "field 'tvOrderItemTime'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.rtlOrderMoney = Utils.findRequiredViewAsType(source, R.id.rtl_order_money, "field 'rtlOrderMoney'", RelativeLayout.class);
        target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rtv_ride_status, "field 'rtvRideStatus' and method 'OnViewClicked'");
        target.rtvRideStatus = Utils.castView(view, R.id.rtv_ride_status, "field 'rtvRideStatus'", RTextView.class);
        view2131231033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // Looked up after the badge's listener is attached; each lookup is independent, so their
        // order does not matter.
        target.rtvCancelResponse = Utils.findRequiredViewAsType(source, R.id.rtv_cancel_response, "field 'rtvCancelResponse'", RTextView.class);
        // Only the view itself is needed here, so there is no cast and nothing is assigned to the
        // holder.
        view = Utils.findRequiredView(source, R.id.ll_ride_order_item, "method 'OnViewClicked'");
        view2131230921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RideListItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvStart = null;
        target.tvEnd = null;
        target.tvOrderItemTime = null;
        target.tvOrderMoney = null;
        target.rtlOrderMoney = null;
        target.tvOrderPay = null;
        target.rtvRideStatus = null;
        target.rtvCancelResponse = null;

        // Both views were required at bind time, so neither can be null here. No guard is needed,
        // unlike the optional reward button.
        view2131231033.setOnClickListener(null);
        view2131231033 = null;
        view2131230921.setOnClickListener(null);
        view2131230921 = null;
    }
}
