/*
 * Supplies the RecyclerView parts for the index message list and binds IndexContract.Model to
 * IndexModel. Provisions are fragment-scoped, so within one component the news adapter is built
 * over the same List<MessageItem> that other injection points receive.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.app.fix.WrapContentLinearLayoutManager;
import com.norsaza.driver.mvp.contract.IndexContract;
import com.norsaza.driver.mvp.model.IndexModel;
import com.norsaza.driver.mvp.model.entity.MessageItem;
import com.norsaza.driver.mvp.ui.adapter.MessageItemAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class IndexModule {

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(IndexContract.View view) {
        // Even though this is fragment-scoped, the context is the view's activity. The arguments
        // request a vertical layout that is not reversed.
        return new WrapContentLinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @FragmentScope
    @Provides
    static List<MessageItem> provideNewsList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static RecyclerView.Adapter provideNewsAdapter(List<MessageItem> list) {
        return new MessageItemAdapter(list);
    }

    @Binds
    abstract IndexContract.Model bindIndexModel(IndexModel model);

}
