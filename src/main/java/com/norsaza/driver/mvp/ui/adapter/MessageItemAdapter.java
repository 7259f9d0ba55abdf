/*
 * Hands the message list to DefaultAdapter and supplies the row layout and holder type it asks
 * for, while MessageItemHolder fills each row from its MessageItem.
 */
package com.norsaza.driver.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.MessageItem;
import com.norsaza.driver.mvp.ui.holder.MessageItemHolder;

import java.util.List;

/**
 * The newer home's message list (IndexModule): MessageItem entries in the news row layout.
 */
public class MessageItemAdapter extends DefaultAdapter<MessageItem> {

    public MessageItemAdapter(List<MessageItem> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every row inflates this same layout, whatever kind of message it
        // shows.
        return R.layout.main_news_item;
    }

    @Override
    public BaseHolder<MessageItem> getHolder(View v, int viewType) {
        // The holder looks up its own child views in the inflated row.
        return new MessageItemHolder(v);
    }
}
