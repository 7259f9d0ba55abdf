/*
 * Produces WalletContract.Model. It gets a WalletModel from modelProvider and passes it to the
 * held module's provideWalletModel, which returns the same object as the contract type.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.WalletContract;
import com.norsaza.driver.mvp.model.WalletModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletModule_ProvideWalletModelFactory implements Factory<WalletContract.Model> {
  private final WalletModule module;

  /**
   * Queried on every get(), so a new or a shared WalletModel depends on this provider.
   */
  private final Provider<WalletModel> modelProvider;

  public WalletModule_ProvideWalletModelFactory(WalletModule module,
      Provider<WalletModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WalletContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WalletContract.Model provideInstance(WalletModule module,
      Provider<WalletModel> modelProvider) {
    return proxyProvideWalletModel(module, modelProvider.get());
  }

  public static WalletModule_ProvideWalletModelFactory create(WalletModule module,
      Provider<WalletModel> modelProvider) {
    return new WalletModule_ProvideWalletModelFactory(module, modelProvider);
  }

  public static WalletContract.Model proxyProvideWalletModel(WalletModule instance,
      WalletModel model) {
    // The module returns its argument unchanged, so this throws only if modelProvider yields null.
    return Preconditions.checkNotNull(instance.provideWalletModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
