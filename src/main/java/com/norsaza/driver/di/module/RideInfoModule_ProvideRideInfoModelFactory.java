/*
 * Builds the ride information Model by handing a RideInfoModel from the injected provider to
 * RideInfoModule.provideRideInfoModel. A null return throws a NullPointerException. The static
 * proxy does the same for a model obtained elsewhere.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RideInfoContract;
import com.norsaza.driver.mvp.model.RideInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideInfoModule_ProvideRideInfoModelFactory implements Factory<RideInfoContract.Model> {
  private final RideInfoModule module;

  /**
   * Asked on every get(), so this factory keeps no model of its own.
   */
  private final Provider<RideInfoModel> modelProvider;

  public RideInfoModule_ProvideRideInfoModelFactory(
      RideInfoModule module, Provider<RideInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RideInfoContract.Model get() {
    // Model is fetched before the module call, and the module's result is checked for null with
    // this message.
    return Preconditions.checkNotNull(
        module.provideRideInfoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RideInfoModule_ProvideRideInfoModelFactory create(
      RideInfoModule module, Provider<RideInfoModel> modelProvider) {
    return new RideInfoModule_ProvideRideInfoModelFactory(module, modelProvider);
  }

  /**
   * Null-checked delegation with an explicit module and model, usable without a factory.
   */
  public static RideInfoContract.Model proxyProvideRideInfoModel(
      RideInfoModule instance, RideInfoModel model) {
    return Preconditions.checkNotNull(
        instance.provideRideInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
