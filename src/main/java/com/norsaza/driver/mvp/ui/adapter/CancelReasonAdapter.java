/*
 * Shows cancel reasons in a list with a single row type: each item is inflated from
 * item_phone_call_cancel_reason and bound by a CancelReasonListItemHolder.
 */
package com.norsaza.driver.mvp.ui.adapter;

import android.view.View;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.CancelReason;
import com.norsaza.driver.mvp.ui.holder.CancelReasonListItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class CancelReasonAdapter extends DefaultAdapter<CancelReason> {

    public CancelReasonAdapter(List<CancelReason> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is not checked, so every reason row looks alike.
        return R.layout.item_phone_call_cancel_reason;
    }

    @Override
    public BaseHolder<CancelReason> getHolder(View v, int viewType) {
        return new CancelReasonListItemHolder(v);
    }

}
