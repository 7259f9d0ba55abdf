/*
 * Tells Dagger to satisfy ModeSettingContract.Model with ModeSettingModel wherever that interface
 * is injected.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ModeSettingContract;
import com.norsaza.driver.mvp.model.ModeSettingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ModeSettingModule {

    @Binds
    abstract ModeSettingContract.Model bindModeSettingModel(ModeSettingModel model);

}
