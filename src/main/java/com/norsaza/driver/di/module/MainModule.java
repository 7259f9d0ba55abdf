/*
 * Activity-scoped bindings for the main screen: the View passed in at construction, the Model
 * contract bound to MainModel, and the parts of a news list. The list starts empty, and
 * NewsAdapter wraps that same scoped list. A vertical layout manager is built from the View's
 * activity.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.app.fix.WrapContentLinearLayoutManager;
import com.norsaza.driver.mvp.contract.MainContract;
import com.norsaza.driver.mvp.model.MainModel;
import com.norsaza.driver.mvp.model.entity.News;
import com.norsaza.driver.mvp.ui.adapter.NewsAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class MainModule {
    private MainContract.View view;

    /**
     * 构建MainModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // This calls view.getActivity(), so the stored view must be non-null and return its
        // activity when the binding is first resolved. The third argument means items are laid out
        // top to bottom, not reversed.
        return new WrapContentLinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    List<News> provideNewsList() {
        // Returns a new, mutable and empty list. Because the binding is scoped, one component
        // hands out only this one instance.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideNewsAdapter(List<News> list) {
        // Dagger passes in the scoped list from provideNewsList, so the adapter wraps the same
        // instance as every other consumer of List<News> in the component.
        return new NewsAdapter(list);
    }

    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        return model;
    }
}
