/*
 * Supplies StartContract.Model by taking a StartModel from the stored provider and passing it to
 * the module's provideStartModel. The module's result becomes the bound value. get() does this on
 * demand, and the static proxy does it with a StartModel the caller supplies.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.StartContract;
import com.norsaza.driver.mvp.model.StartModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartModule_ProvideStartModelFactory implements Factory<StartContract.Model> {
  private final StartModule module;

  private final Provider<StartModel> modelProvider;

  public StartModule_ProvideStartModelFactory(
      StartModule module, Provider<StartModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StartContract.Model get() {
    // The binding is not declared nullable, so a null from provideStartModel throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideStartModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StartModule_ProvideStartModelFactory create(
      StartModule module, Provider<StartModel> modelProvider) {
    return new StartModule_ProvideStartModelFactory(module, modelProvider);
  }

  public static StartContract.Model proxyProvideStartModel(
      StartModule instance, StartModel model) {
    return Preconditions.checkNotNull(
        instance.provideStartModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
