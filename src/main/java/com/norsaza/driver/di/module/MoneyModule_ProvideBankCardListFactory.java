/*
 * Returns the bank card list from the held MoneyModule's provideBankCardList and refuses null. The
 * module object is required at construction because the list method is called on an instance, and
 * each get() calls it again.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.model.entity.BankCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MoneyModule_ProvideBankCardListFactory implements Factory<List<BankCard>> {
  private final MoneyModule module;

  public MoneyModule_ProvideBankCardListFactory(MoneyModule module) {
    this.module = module;
  }

  @Override
  public List<BankCard> get() {
    return provideInstance(module);
  }

  public static List<BankCard> provideInstance(MoneyModule module) {
    return proxyProvideBankCardList(module);
  }

  public static MoneyModule_ProvideBankCardListFactory create(MoneyModule module) {
    return new MoneyModule_ProvideBankCardListFactory(module);
  }

  public static List<BankCard> proxyProvideBankCardList(MoneyModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideBankCardList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
