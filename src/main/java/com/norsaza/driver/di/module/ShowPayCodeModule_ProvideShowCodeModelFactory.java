/*
 * Produces ShowPayCodeContract.Model. It gets a ShowPayCodeModel from modelProvider and passes it
 * to the module's instance method provideShowCodeModel, which returns it unchanged as the contract
 * type. The module reference must be kept because that method is not static.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowPayCodeContract;
import com.norsaza.driver.mvp.model.ShowPayCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowPayCodeModule_ProvideShowCodeModelFactory implements Factory<ShowPayCodeContract.Model> {
  /**
   * Same module object that holds the screen's view; only its provideShowCodeModel is called here.
   */
  private final ShowPayCodeModule module;

  private final Provider<ShowPayCodeModel> modelProvider;

  public ShowPayCodeModule_ProvideShowCodeModelFactory(ShowPayCodeModule module,
      Provider<ShowPayCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShowPayCodeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ShowPayCodeContract.Model provideInstance(ShowPayCodeModule module,
      Provider<ShowPayCodeModel> modelProvider) {
    // Asks modelProvider for a ShowPayCodeModel on every call. Whether that yields a new or a
    // shared model depends entirely on that provider.
    return proxyProvideShowCodeModel(module, modelProvider.get());
  }

  public static ShowPayCodeModule_ProvideShowCodeModelFactory create(ShowPayCodeModule module,
      Provider<ShowPayCodeModel> modelProvider) {
    return new ShowPayCodeModule_ProvideShowCodeModelFactory(module, modelProvider);
  }

  public static ShowPayCodeContract.Model proxyProvideShowCodeModel(ShowPayCodeModule instance,
      ShowPayCodeModel model) {
    // The module returns the model it receives, so this fails only if modelProvider yields null.
    return Preconditions.checkNotNull(instance.provideShowCodeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
