/*
 * Lists ResponseEntity.RideListItem entries with one row style, inflating item_order for every
 * position and binding it through RideListItemHolderRebuild.
 */
package com.norsaza.driver.mvp.ui.adapter;

import android.view.View;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.holder.RideListItemHolderRebuild;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class RideAdapterRebuild extends DefaultAdapter<ResponseEntity.RideListItem> {

    public RideAdapterRebuild(List<ResponseEntity.RideListItem> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is not checked, since every ride row shares the item_order layout.
        return R.layout.item_order;
    }

    @Override
    public BaseHolder<ResponseEntity.RideListItem> getHolder(View v, int viewType) {
        return new RideListItemHolderRebuild(v);
    }

}
