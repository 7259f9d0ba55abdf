/*
 * Dagger module for the reward news screen that turns the View passed to its constructor into an
 * activity-scoped binding. It also binds the contract Model type to the injected RewardNewsModel.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RewardNewsContract;
import com.norsaza.driver.mvp.model.RewardNewsModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RewardNewsModule {
  /**
   * Set only by the constructor and returned unchanged by provideRewardNewsView.
   */
  private RewardNewsContract.View view;

    /**
     * 构建RewardNewsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RewardNewsModule(RewardNewsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RewardNewsContract.View provideRewardNewsView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    RewardNewsContract.Model provideRewardNewsModel(RewardNewsModel model) {
        return model;
    }
}
