/*
 * Shows withdrawal entries in a list; each row is inflated from take_money_item and bound through
 * WithdrawListItemHolder, and the view type changes neither choice.
 */
package com.norsaza.driver.mvp.ui.adapter;

import android.view.View;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.Withdraw;
import com.norsaza.driver.mvp.ui.holder.WithdrawListItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class WithdrawAdapter extends DefaultAdapter<Withdraw> {

    public WithdrawAdapter(List<Withdraw> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.take_money_item;
    }

    @Override
    public BaseHolder<Withdraw> getHolder(View v, int viewType) {
        return new WithdrawListItemHolder(v);
    }

}
