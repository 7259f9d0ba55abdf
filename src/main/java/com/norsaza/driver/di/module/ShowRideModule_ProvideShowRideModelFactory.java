package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowRideContract;
import com.norsaza.driver.mvp.model.ShowRideModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ShowRideContract.Model by taking a ShowRideModel from the stored provider and running
 * it through the module's provideShowRideModel. get() resolves the dependency on each call. The
 * static proxy skips the provider and uses a model the caller already holds.
 */
public final class ShowRideModule_ProvideShowRideModelFactory
    implements Factory<ShowRideContract.Model> {
  private final ShowRideModule module;

  private final Provider<ShowRideModel> modelProvider;

  public ShowRideModule_ProvideShowRideModelFactory(
      ShowRideModule module, Provider<ShowRideModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShowRideContract.Model get() {
    // The binding is not declared nullable, so a null from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideShowRideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShowRideModule_ProvideShowRideModelFactory create(
      ShowRideModule module, Provider<ShowRideModel> modelProvider) {
    return new ShowRideModule_ProvideShowRideModelFactory(module, modelProvider);
  }

  public static ShowRideContract.Model proxyProvideShowRideModel(
      ShowRideModule instance, ShowRideModel model) {
    return Preconditions.checkNotNull(
        instance.provideShowRideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
