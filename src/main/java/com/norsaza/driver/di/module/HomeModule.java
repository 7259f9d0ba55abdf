/*
 * Tells Dagger to satisfy HomeContract.Model with HomeModel wherever that interface is injected.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.HomeContract;
import com.norsaza.driver.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);

}
