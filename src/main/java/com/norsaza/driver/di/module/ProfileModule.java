/*
 * Tells Dagger to satisfy ProfileContract.Model with ProfileModel wherever that interface is
 * injected.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ProfileContract;
import com.norsaza.driver.mvp.model.ProfileModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProfileModule {

    @Binds
    abstract ProfileContract.Model bindProfileModel(ProfileModel model);

}
