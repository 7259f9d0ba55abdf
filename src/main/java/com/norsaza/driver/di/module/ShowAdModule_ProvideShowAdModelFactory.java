/*
 * Builds the ad screen Model by handing a ShowAdModel from the injected provider to
 * ShowAdModule.provideShowAdModel. A null return becomes a NullPointerException. The static proxy
 * does the same with a model supplied by the caller.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowAdContract;
import com.norsaza.driver.mvp.model.ShowAdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowAdModule_ProvideShowAdModelFactory implements Factory<ShowAdContract.Model> {
  private final ShowAdModule module;

  /**
   * Read on every get(); reuse of the model depends on this provider alone.
   */
  private final Provider<ShowAdModel> modelProvider;

  public ShowAdModule_ProvideShowAdModelFactory(
      ShowAdModule module, Provider<ShowAdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShowAdContract.Model get() {
    // Resolves the model, calls the module, then rejects null with this message.
    return Preconditions.checkNotNull(
        module.provideShowAdModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShowAdModule_ProvideShowAdModelFactory create(
      ShowAdModule module, Provider<ShowAdModel> modelProvider) {
    return new ShowAdModule_ProvideShowAdModelFactory(module, modelProvider);
  }

  /**
   * Same null-checked step, taking module and model explicitly.
   */
  public static ShowAdContract.Model proxyProvideShowAdModel(
      ShowAdModule instance, ShowAdModel model) {
    return Preconditions.checkNotNull(
        instance.provideShowAdModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
