/*
 * Tells Dagger to satisfy BeMemberContract.Model with BeMemberModel wherever that interface is
 * injected.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.BeMemberContract;
import com.norsaza.driver.mvp.model.BeMemberModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BeMemberModule {

    @Binds
    abstract BeMemberContract.Model bindBeMemberModel(BeMemberModel model);

}
