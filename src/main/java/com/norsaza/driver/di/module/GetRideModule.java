/*
 * Dagger module for the GetRide screen that hands out the view given to its constructor and binds
 * GetRideModel as the contract's model.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.GetRideContract;
import com.norsaza.driver.mvp.model.GetRideModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class GetRideModule {
    private GetRideContract.View view;

    public GetRideModule(GetRideContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GetRideContract.View provideGetRideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    GetRideContract.Model provideGetRideModel(GetRideModel model) {
        return model;
    }
}
