/*
 * Shows News items in a list; each row is inflated from main_news_item and bound by a
 * NewsListItemHolder.
 */
package com.norsaza.driver.mvp.ui.adapter;

import android.view.View;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.News;
import com.norsaza.driver.mvp.ui.holder.NewsListItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class NewsAdapter extends DefaultAdapter<News> {

    public NewsAdapter(List<News> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.main_news_item;
    }

    @Override
    public BaseHolder<News> getHolder(View v, int viewType) {
        // The view type is ignored, so every row gets the same holder.
        return new NewsListItemHolder(v);
    }

}
