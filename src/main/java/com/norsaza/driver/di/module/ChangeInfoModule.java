/*
 * Tells Dagger to satisfy ChangeInfoContract.Model with ChangeInfoModel wherever that interface is
 * injected.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ChangeInfoContract;
import com.norsaza.driver.mvp.model.ChangeInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChangeInfoModule {

    @Binds
    abstract ChangeInfoContract.Model bindChangeInfoModel(ChangeInfoModel model);

}
