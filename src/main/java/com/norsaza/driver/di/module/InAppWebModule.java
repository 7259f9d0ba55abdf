/*
 * Tells Dagger to satisfy InAppWebContract.Model with InAppWebModel wherever that interface is
 * injected.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.InAppWebContract;
import com.norsaza.driver.mvp.model.InAppWebModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InAppWebModule {
    @Binds
    abstract InAppWebContract.Model bindInAppWebModel(InAppWebModel model);
}
