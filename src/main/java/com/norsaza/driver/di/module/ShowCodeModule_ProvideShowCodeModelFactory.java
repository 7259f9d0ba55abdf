/*
 * Supplies ShowCodeContract.Model by asking the stored provider for a ShowCodeModel and passing it
 * through the module's provideShowCodeModel. get() builds the value on each call from the held
 * module and provider. The static proxy makes the same call with a model the caller already holds.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowCodeContract;
import com.norsaza.driver.mvp.model.ShowCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowCodeModule_ProvideShowCodeModelFactory implements Factory<ShowCodeContract.Model> {
  private final ShowCodeModule module;

  private final Provider<ShowCodeModel> modelProvider;

  public ShowCodeModule_ProvideShowCodeModelFactory(
      ShowCodeModule module, Provider<ShowCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShowCodeContract.Model get() {
    // The binding is not marked nullable, so a null from the module throws a NullPointerException
    // with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideShowCodeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShowCodeModule_ProvideShowCodeModelFactory create(
      ShowCodeModule module, Provider<ShowCodeModel> modelProvider) {
    return new ShowCodeModule_ProvideShowCodeModelFactory(module, modelProvider);
  }

  public static ShowCodeContract.Model proxyProvideShowCodeModel(
      ShowCodeModule instance, ShowCodeModel model) {
    return Preconditions.checkNotNull(
        instance.provideShowCodeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
