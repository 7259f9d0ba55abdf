/*
 * Supplies the wallet's Flow list by calling provideFlowList on the held WalletModule instance for
 * each request.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.model.entity.Flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WalletModule_ProvideFlowListFactory implements Factory<List<Flow>> {
  /**
   * Needed because provideFlowList is an instance method; the factory stores nothing else.
   */
  private final WalletModule module;

  public WalletModule_ProvideFlowListFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public List<Flow> get() {
    return provideInstance(module);
  }

  public static List<Flow> provideInstance(WalletModule module) {
    return proxyProvideFlowList(module);
  }

  public static WalletModule_ProvideFlowListFactory create(WalletModule module) {
    return new WalletModule_ProvideFlowListFactory(module);
  }

  public static List<Flow> proxyProvideFlowList(WalletModule instance) {
    // Each direct call creates a fresh empty ArrayList, so sharing one list depends on scoping
    // outside this factory.
    return Preconditions.checkNotNull(instance.provideFlowList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
