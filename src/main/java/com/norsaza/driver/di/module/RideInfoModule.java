/*
 * Dagger module for the ride information screen that exposes the View passed to its constructor as
 * an activity-scoped binding. It also maps the contract Model type onto the injected
 * RideInfoModel.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RideInfoContract;
import com.norsaza.driver.mvp.model.RideInfoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RideInfoModule {
  /**
   * Assigned once in the constructor and returned as is by provideRideInfoView.
   */
  private RideInfoContract.View view;

    /**
     * 构建RideInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RideInfoModule(RideInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RideInfoContract.View provideRideInfoView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    RideInfoContract.Model provideRideInfoModel(RideInfoModel model) {
        return model;
    }
}
