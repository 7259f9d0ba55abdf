/*
 * Supplies new empty bank card lists from BankCardListModule.provideRideList and refuses a null
 * result. It needs no dependencies and holds no state, so one shared instance serves every caller.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.model.entity.BankCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BankCardListModule_ProvideRideListFactory implements Factory<List<BankCard>> {
  private static final BankCardListModule_ProvideRideListFactory INSTANCE = new BankCardListModule_ProvideRideListFactory();

  @Override
  public List<BankCard> get() {
    return provideInstance();
  }

  public static List<BankCard> provideInstance() {
    return proxyProvideRideList();
  }

  public static BankCardListModule_ProvideRideListFactory create() {
    // Always returns the same stateless INSTANCE, but each get() on it still creates a fresh list.
    return INSTANCE;
  }

  public static List<BankCard> proxyProvideRideList() {
    return Preconditions.checkNotNull(
        BankCardListModule.provideRideList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
