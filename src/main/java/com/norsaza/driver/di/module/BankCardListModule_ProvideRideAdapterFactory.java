/*
 * Produces the bank card adapter. get() fetches the list from listProvider and hands it to
 * BankCardListModule.provideRideAdapter, whose result must not be null. The factory keeps only the
 * provider and caches nothing, so the list the adapter receives is whatever listProvider returns
 * when get() is called.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.BankCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class BankCardListModule_ProvideRideAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final Provider<List<BankCard>> listProvider;

  public BankCardListModule_ProvideRideAdapterFactory(
      Provider<List<BankCard>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(listProvider);
  }

  public static RecyclerView.Adapter provideInstance(
      Provider<List<BankCard>> listProvider) {
    return proxyProvideRideAdapter(listProvider.get());
  }

  public static BankCardListModule_ProvideRideAdapterFactory create(
      Provider<List<BankCard>> listProvider) {
    return new BankCardListModule_ProvideRideAdapterFactory(listProvider);
  }

  public static RecyclerView.Adapter proxyProvideRideAdapter(List<BankCard> list) {
    // A null adapter from the module method becomes a NullPointerException carrying this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        BankCardListModule.provideRideAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
