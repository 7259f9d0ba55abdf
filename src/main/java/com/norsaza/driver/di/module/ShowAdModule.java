/*
 * Dagger module for the ad screen that turns the View passed to its constructor into an
 * activity-scoped binding. It also binds the contract Model type to the injected ShowAdModel.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowAdContract;
import com.norsaza.driver.mvp.model.ShowAdModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ShowAdModule {
  /**
   * Set only by the constructor and returned unchanged by provideShowAdView.
   */
  private ShowAdContract.View view;

    /**
     * 构建ShowAdModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ShowAdModule(ShowAdContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShowAdContract.View provideShowAdView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ShowAdContract.Model provideShowAdModel(ShowAdModel model) {
        return model;
    }
}
