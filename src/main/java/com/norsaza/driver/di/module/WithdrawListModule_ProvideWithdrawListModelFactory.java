package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.WithdrawListContract;
import com.norsaza.driver.mvp.model.WithdrawListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies WithdrawListContract.Model by getting a WithdrawListModel from the stored provider and
 * passing it through the module's provideWithdrawListModel, which returns it unchanged. get()
 * repeats the provider lookup on each call. The static proxy takes a model the caller already has.
 */
public final class WithdrawListModule_ProvideWithdrawListModelFactory
    implements Factory<WithdrawListContract.Model> {
  private final WithdrawListModule module;

  private final Provider<WithdrawListModel> modelProvider;

  public WithdrawListModule_ProvideWithdrawListModelFactory(
      WithdrawListModule module, Provider<WithdrawListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WithdrawListContract.Model get() {
    // The binding is not marked nullable, so a null model from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWithdrawListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WithdrawListModule_ProvideWithdrawListModelFactory create(
      WithdrawListModule module, Provider<WithdrawListModel> modelProvider) {
    return new WithdrawListModule_ProvideWithdrawListModelFactory(module, modelProvider);
  }

  public static WithdrawListContract.Model proxyProvideWithdrawListModel(
      WithdrawListModule instance, WithdrawListModel model) {
    return Preconditions.checkNotNull(
        instance.provideWithdrawListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
