/*
 * Dagger factory for the GetRide model binding: get() takes a GetRideModel from its provider,
 * passes it through GetRideModule.provideGetRideModel and rejects a null result. The static create
 * and proxy methods let a component either keep a factory or call the module directly with a model
 * it already holds.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.GetRideContract;
import com.norsaza.driver.mvp.model.GetRideModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetRideModule_ProvideGetRideModelFactory
    implements Factory<GetRideContract.Model> {
  private final GetRideModule module;

  private final Provider<GetRideModel> modelProvider;

  public GetRideModule_ProvideGetRideModelFactory(
      GetRideModule module, Provider<GetRideModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GetRideContract.Model get() {
    // A new request to modelProvider is made on every get(); whether that returns a shared
    // instance depends on the provider passed in.
    return Preconditions.checkNotNull(
        module.provideGetRideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GetRideModule_ProvideGetRideModelFactory create(
      GetRideModule module, Provider<GetRideModel> modelProvider) {
    return new GetRideModule_ProvideGetRideModelFactory(module, modelProvider);
  }

  /**
   * Same null check as get(), but with the module and model supplied by the caller instead of
   * taken from fields.
   */
  public static GetRideContract.Model proxyProvideGetRideModel(
      GetRideModule instance, GetRideModel model) {
    return Preconditions.checkNotNull(
        instance.provideGetRideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
