/*
 * ActivityScope Dagger module that returns the view passed to its constructor and binds
 * ShowRideContract.Model to the injected ShowRideModel. This lets a Presenter in that scope depend
 * on the contract interfaces alone.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowRideContract;
import com.norsaza.driver.mvp.model.ShowRideModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ShowRideModule {

    private ShowRideContract.View view;

    public ShowRideModule(ShowRideContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShowRideContract.View provideShowRideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ShowRideContract.Model provideShowRideModel(ShowRideModel model) {
        return model;
    }

}
