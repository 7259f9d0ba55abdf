/*
 * Builds the settings Model by passing a SettingModel from the injected provider to
 * SettingModule.provideSettingModel. A null result throws a NullPointerException. The static proxy
 * runs the same step for a caller-supplied model.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.SettingContract;
import com.norsaza.driver.mvp.model.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingModelFactory implements Factory<SettingContract.Model> {
  private final SettingModule module;

  /**
   * Queried on each get(); this factory adds no caching.
   */
  private final Provider<SettingModel> modelProvider;

  public SettingModule_ProvideSettingModelFactory(
      SettingModule module, Provider<SettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingContract.Model get() {
    // Provider, then module, then a null check that throws with this message.
    return Preconditions.checkNotNull(
        module.provideSettingModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingModule_ProvideSettingModelFactory create(
      SettingModule module, Provider<SettingModel> modelProvider) {
    return new SettingModule_ProvideSettingModelFactory(module, modelProvider);
  }

  /**
   * Same as get(), but with the module and model passed in directly.
   */
  public static SettingContract.Model proxyProvideSettingModel(
      SettingModule instance, SettingModel model) {
    return Preconditions.checkNotNull(
        instance.provideSettingModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
