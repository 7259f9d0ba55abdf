/*
 * Shows Ride entries; each row is inflated from order_item and bound through RideListItemHolder,
 * whatever the view type.
 */
package com.norsaza.driver.mvp.ui.adapter;

import android.view.View;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.ui.holder.RideListItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class RideAdapter extends DefaultAdapter<Ride> {

    public RideAdapter(List<Ride> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.order_item;
    }

    @Override
    public BaseHolder<Ride> getHolder(View v, int viewType) {
        return new RideListItemHolder(v);
    }

}
