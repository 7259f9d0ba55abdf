/*
 * Tells Dagger to satisfy RideDetialContract.Model with RideDetialModel wherever that interface is
 * injected.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RideDetialContract;
import com.norsaza.driver.mvp.model.RideDetialModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RideDetialModule {

    @Binds
    abstract RideDetialContract.Model bindRideDetialModel(RideDetialModel model);

}
