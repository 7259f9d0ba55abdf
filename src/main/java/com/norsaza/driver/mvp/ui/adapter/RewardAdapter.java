/*
 * Lists rewards and gives date entries their own row layout. getItemViewType tags each entry,
 * getLayoutId turns the tag into a layout, and the holder also receives the tag.
 */
package com.norsaza.driver.mvp.ui.adapter;

import android.view.View;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.Reward;
import com.norsaza.driver.mvp.ui.holder.RewardListItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class RewardAdapter extends DefaultAdapter<Reward> {
    /**
     * This is the same list passed to the base adapter, and positions are read from it, so it must
     * hold the entries the adapter shows in the same order.
     */
    private List<Reward> mList;

    public RewardAdapter(List<Reward> infos) {
        super(infos);
        mList = infos;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: entries [date, reward] give types 1 and 0, which become reward_item_date and
        // then reward_item.
        Reward reward = mList.get(position);
        if (reward.type == EnumEntity.RewardState.date) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        int layoutId = R.layout.reward_item;
        switch (viewType) {
            case 1:
                layoutId = R.layout.reward_item_date;
                break;
            default:
                break;
        }
        return layoutId;
    }

    @Override
    public BaseHolder<Reward> getHolder(View v, int viewType) {
        return new RewardListItemHolder(v, viewType);
    }

}
