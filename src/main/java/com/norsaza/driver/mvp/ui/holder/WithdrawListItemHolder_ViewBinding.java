/*
 * Copies the row's three text views into the holder's fields and releases them in unbind; after
 * the first unbind a second call throws.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

/**
 * Binds the withdraw row's three text views; the row has no click handlers.
 */
public class WithdrawListItemHolder_ViewBinding implements Unbinder {
    private WithdrawListItemHolder target;

    /**
     * Any of the three ids missing from source, or not a TextView, stops binding with an
     * exception.
     */
    @UiThread
    public WithdrawListItemHolder_ViewBinding(WithdrawListItemHolder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    /**
     * Clears target first, so a repeated call is caught by the null check above.
     */
    @Override
    @CallSuper
    public void unbind() {
        WithdrawListItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvMoney = null;
        target.tvStatus = null;
    }
}
