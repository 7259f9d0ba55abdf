/*
 * Shows cash-flow entries as a mix of date header rows and detail rows. An entry whose type is 1
 * gets view type 1 and the date layout, while all others get the info layout. Both kinds are bound
 * by CashFlowListItemHolder.
 */
package com.norsaza.driver.mvp.ui.adapter;

import android.view.View;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.Flow;
import com.norsaza.driver.mvp.ui.holder.CashFlowListItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class CashFlowAdapter extends DefaultAdapter<Flow> {

    public CashFlowAdapter(List<Flow> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        if(1 == viewType) {
            return R.layout.item_flow_date;
        } else {
            return R.layout.item_flow_info;
        }
    }

    @Override
    public BaseHolder<Flow> getHolder(View v, int viewType) {
        return new CashFlowListItemHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 1 maps to the date row; any other value, such as 0 or 2, falls to the info
        // row.
        if(1 == mInfos.get(position).type) {
            return 1;
        } else {
            return 0;
        }
    }

}
