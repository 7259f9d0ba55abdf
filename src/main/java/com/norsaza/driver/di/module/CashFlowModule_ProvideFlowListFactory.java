/*
 * Hands out new empty List<Flow> objects from CashFlowModule.provideFlowList, with a null check.
 * It has no dependencies and no fields except the shared INSTANCE, so one object serves all
 * callers.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.model.entity.Flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CashFlowModule_ProvideFlowListFactory implements Factory<List<Flow>> {
  private static final CashFlowModule_ProvideFlowListFactory INSTANCE = new CashFlowModule_ProvideFlowListFactory();

  @Override
  public List<Flow> get() {
    return provideInstance();
  }

  public static List<Flow> provideInstance() {
    return proxyProvideFlowList();
  }

  public static CashFlowModule_ProvideFlowListFactory create() {
    // Returns the shared stateless instance instead of allocating a new factory.
    return INSTANCE;
  }

  public static List<Flow> proxyProvideFlowList() {
    return Preconditions.checkNotNull(
        CashFlowModule.provideFlowList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
