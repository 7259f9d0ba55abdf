/*
 * Dagger module for the reward screen. It keeps the View given to its constructor and exposes
 * activity-scoped bindings for that View, a vertical layout manager, an empty reward list, an
 * adapter over that list and the Model. Because the list is scoped, the adapter and any other
 * injection of List<Reward> in the same component share one list object.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.app.fix.WrapContentLinearLayoutManager;
import com.norsaza.driver.mvp.contract.RewardContract;
import com.norsaza.driver.mvp.model.RewardModel;
import com.norsaza.driver.mvp.model.entity.Reward;
import com.norsaza.driver.mvp.ui.adapter.RewardAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class RewardModule {
    /**
     * Assigned only in the constructor; provideLayoutManager dereferences it, so a null view makes
     * that binding throw.
     */
    private RewardContract.View view;

    /**
     * 构建RewardModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RewardModule(RewardContract.View view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    RewardContract.View provideRewardView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // view.getActivity() must already return the host activity when this binding is first
        // requested; false keeps items in normal, non-reversed order.
        return new WrapContentLinearLayoutManager(view.getActivity(), RecyclerView.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    List<Reward> provideRewardList() {
        // Starts empty; being scoped, this one instance is what gets filled and what the adapter
        // displays.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideRewardAdapter(List<Reward> list) {
        // The adapter is built over the scoped list itself, so entries added to that list become
        // the adapter's data.
        return new RewardAdapter(list);
    }

    @ActivityScope
    @Provides
    RewardContract.Model provideRewardModel(RewardModel model) {
        return model;
    }


}
