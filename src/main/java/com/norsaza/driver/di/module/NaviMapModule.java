/*
 * Tells Dagger to satisfy NaviMapContract.Model with NaviMapModel wherever that interface is
 * injected.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.NaviMapContract;
import com.norsaza.driver.mvp.model.NaviMapModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NaviMapModule {

    @Binds
    abstract NaviMapContract.Model bindNaviMapModel(NaviMapModel model);

}
