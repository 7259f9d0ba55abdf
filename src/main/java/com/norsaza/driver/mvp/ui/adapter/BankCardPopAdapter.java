/*
 * Lists bank cards in a single row style: every position gets the item_pop_bank_card layout and a
 * BankCardPopListItemHolder.
 */
package com.norsaza.driver.mvp.ui.adapter;

import android.view.View;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.BankCard;
import com.norsaza.driver.mvp.ui.holder.BankCardPopListItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class BankCardPopAdapter extends DefaultAdapter<BankCard> {

    public BankCardPopAdapter(List<BankCard> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is not checked, so all rows share one layout.
        return R.layout.item_pop_bank_card;
    }

    @Override
    public BaseHolder<BankCard> getHolder(View v, int viewType) {
        return new BankCardPopListItemHolder(v);
    }

}
