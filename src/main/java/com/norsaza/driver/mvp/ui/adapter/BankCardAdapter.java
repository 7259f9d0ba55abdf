/*
 * Lists bank cards with two row layouts. A card marked isEnd gets view type 1 and the
 * add-bank-card layout, and every other card gets type 0 and the normal card layout. Both kinds
 * are bound by the same holder.
 */
package com.norsaza.driver.mvp.ui.adapter;

import android.view.View;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.BankCard;
import com.norsaza.driver.mvp.ui.holder.BankCardListItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class BankCardAdapter extends DefaultAdapter<BankCard> {

    public BankCardAdapter(List<BankCard> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        if(1 == viewType) {
            return R.layout.item_add_bank_card;
        } else {
            return R.layout.item_bank_card;
        }
    }

    @Override
    public BaseHolder<BankCard> getHolder(View v, int viewType) {
        return new BankCardListItemHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows the item's isEnd flag; for example, an entry with isEnd true is shown
        // as the add row.
        if(mInfos.get(position).isEnd) {
            return 1;
        } else {
            return 0;
        }
    }
}
