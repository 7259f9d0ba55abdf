/*
 * Dagger factory for the Me model binding: get() pulls a MeModel from its provider, passes it
 * through MeModule.provideMeModel and throws NullPointerException if the result is null. The
 * static create builds a factory, while the proxy method applies the same call and null check to a
 * module and model the caller supplies.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.MeContract;
import com.norsaza.driver.mvp.model.MeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeModule_ProvideMeModelFactory implements Factory<MeContract.Model> {
  private final MeModule module;

  private final Provider<MeModel> modelProvider;

  public MeModule_ProvideMeModelFactory(MeModule module, Provider<MeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MeContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MeModule_ProvideMeModelFactory create(
      MeModule module, Provider<MeModel> modelProvider) {
    return new MeModule_ProvideMeModelFactory(module, modelProvider);
  }

  public static MeContract.Model proxyProvideMeModel(MeModule instance, MeModel model) {
    return Preconditions.checkNotNull(
        instance.provideMeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
