/*
 * Resolves PayContract.Model by taking a PayModel from its Provider and passing it to
 * PayModule.providePayModel. The static proxy takes the model directly instead of a provider.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.PayContract;
import com.norsaza.driver.mvp.model.PayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayModule_ProvidePayModelFactory implements Factory<PayContract.Model> {
  private final PayModule module;

  private final Provider<PayModel> modelProvider;

  public PayModule_ProvidePayModelFactory(PayModule module, Provider<PayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayContract.Model get() {
    // The provider is queried before the module method on every call, and nothing is cached. A
    // null return from the module ends in NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.providePayModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayModule_ProvidePayModelFactory create(PayModule module,
      Provider<PayModel> modelProvider) {
    return new PayModule_ProvidePayModelFactory(module, modelProvider);
  }

  public static PayContract.Model proxyProvidePayModel(PayModule instance, PayModel model) {
    return Preconditions.checkNotNull(instance.providePayModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
