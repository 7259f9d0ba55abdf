/*
 * Shows flow entries as date header rows and detail rows, picking the layout from each entry's
 * type. Both kinds are bound with FlowListItemHolder, so that holder has to handle either layout.
 */
package com.norsaza.driver.mvp.ui.adapter;

import android.view.View;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.Flow;
import com.norsaza.driver.mvp.ui.holder.FlowListItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class FlowAdapter extends DefaultAdapter<Flow> {

    public FlowAdapter(List<Flow> infos) {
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
        return new FlowListItemHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // A type of 1 yields the item_flow_date row; every other type value yields item_flow_info.
        if(1 == mInfos.get(position).type) {
            return 1;
        } else {
            return 0;
        }
    }

}
