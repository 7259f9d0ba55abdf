/*
 * Binds ShowShortcutRideContract.Model to ShowShortcutRideModel, so requests for the contract get
 * that model directly.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowShortcutRideContract;
import com.norsaza.driver.mvp.model.ShowShortcutRideModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShowShortcutRideModule {
    @Binds
    abstract ShowShortcutRideContract.Model bindShowShortcutRideModel(ShowShortcutRideModel model);
}
