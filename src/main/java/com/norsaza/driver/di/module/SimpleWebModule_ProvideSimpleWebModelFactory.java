package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.SimpleWebContract;
import com.norsaza.driver.mvp.model.SimpleWebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SimpleWebContract.Model by getting a SimpleWebModel from the stored provider and
 * passing it to the module's provideSimpleWebModel. get() repeats this lookup each time it is
 * called. The static proxy makes the same module call with a model the caller already has.
 */
public final class SimpleWebModule_ProvideSimpleWebModelFactory
    implements Factory<SimpleWebContract.Model> {
  private final SimpleWebModule module;

  private final Provider<SimpleWebModel> modelProvider;

  public SimpleWebModule_ProvideSimpleWebModelFactory(
      SimpleWebModule module, Provider<SimpleWebModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SimpleWebContract.Model get() {
    // The binding is not declared nullable, so a null returned by the module throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSimpleWebModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SimpleWebModule_ProvideSimpleWebModelFactory create(
      SimpleWebModule module, Provider<SimpleWebModel> modelProvider) {
    return new SimpleWebModule_ProvideSimpleWebModelFactory(module, modelProvider);
  }

  public static SimpleWebContract.Model proxyProvideSimpleWebModel(
      SimpleWebModule instance, SimpleWebModel model) {
    return Preconditions.checkNotNull(
        instance.provideSimpleWebModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
