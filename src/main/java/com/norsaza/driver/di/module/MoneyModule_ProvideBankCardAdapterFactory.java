/*
 * Builds a bank card adapter by calling provideBankCardAdapter on a supplied MoneyModule instance,
 * using the list from listProvider, and fails on a null result. Unlike the factories here that
 * call static module methods, it must be given the module object itself. It keeps that object and
 * calls it on every get(); nothing else is cached, so each call asks the module again.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.BankCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MoneyModule_ProvideBankCardAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final MoneyModule module;

  private final Provider<List<BankCard>> listProvider;

  public MoneyModule_ProvideBankCardAdapterFactory(
      MoneyModule module,
      Provider<List<BankCard>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(module, listProvider);
  }

  public static RecyclerView.Adapter provideInstance(
      MoneyModule module,
      Provider<List<BankCard>> listProvider) {
    return proxyProvideBankCardAdapter(module, listProvider.get());
  }

  public static MoneyModule_ProvideBankCardAdapterFactory create(
      MoneyModule module,
      Provider<List<BankCard>> listProvider) {
    return new MoneyModule_ProvideBankCardAdapterFactory(module, listProvider);
  }

  /**
   * A null instance fails at the method call; a null result fails the check below with this
   * message.
   */
  public static RecyclerView.Adapter proxyProvideBankCardAdapter(MoneyModule instance,
      List<BankCard> list) {
    return Preconditions.checkNotNull(
        instance.provideBankCardAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
