/*
 * Resolves MoneyContract.Model by first obtaining a MoneyModel from its Provider and then passing
 * it through MoneyModule.provideMoneyModel, which returns it unchanged. The static proxy does the
 * same with a model the caller supplies.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.MoneyContract;
import com.norsaza.driver.mvp.model.MoneyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoneyModule_ProvideMoneyModelFactory implements Factory<MoneyContract.Model> {
  private final MoneyModule module;

  private final Provider<MoneyModel> modelProvider;

  public MoneyModule_ProvideMoneyModelFactory(MoneyModule module,
      Provider<MoneyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MoneyContract.Model get() {
    // Each call pulls a value from modelProvider again, so any reuse across calls depends on that
    // provider; the ActivityScope on the module method is not applied in this class. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideMoneyModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MoneyModule_ProvideMoneyModelFactory create(MoneyModule module,
      Provider<MoneyModel> modelProvider) {
    return new MoneyModule_ProvideMoneyModelFactory(module, modelProvider);
  }

  public static MoneyContract.Model proxyProvideMoneyModel(MoneyModule instance,
      MoneyModel model) {
    return Preconditions.checkNotNull(instance.provideMoneyModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
