/*
 * Tells Dagger to satisfy AutoOnlineContract.Model with AutoOnlineModel wherever that interface is
 * injected.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.AutoOnlineContract;
import com.norsaza.driver.mvp.model.AutoOnlineModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AutoOnlineModule {

    @Binds
    abstract AutoOnlineContract.Model bindAutoOnlineModel(AutoOnlineModel model);


}
