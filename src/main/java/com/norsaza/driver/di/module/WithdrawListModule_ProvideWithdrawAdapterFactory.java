package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.Withdraw;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Supplies the RecyclerView.Adapter by taking a List of Withdraw from the stored provider and
 * passing it to the module's provideWithdrawAdapter, which wraps it in a WithdrawAdapter. get()
 * fetches the list each time it runs. The static proxy uses a list the caller already holds.
 */
public final class WithdrawListModule_ProvideWithdrawAdapterFactory
    implements Factory<RecyclerView.Adapter> {
  private final WithdrawListModule module;

  private final Provider<List<Withdraw>> listProvider;

  public WithdrawListModule_ProvideWithdrawAdapterFactory(
      WithdrawListModule module, Provider<List<Withdraw>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    // The binding is not declared nullable, so a null adapter from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWithdrawAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WithdrawListModule_ProvideWithdrawAdapterFactory create(
      WithdrawListModule module, Provider<List<Withdraw>> listProvider) {
    return new WithdrawListModule_ProvideWithdrawAdapterFactory(module, listProvider);
  }

  public static RecyclerView.Adapter proxyProvideWithdrawAdapter(
      WithdrawListModule instance, List<Withdraw> list) {
    return Preconditions.checkNotNull(
        instance.provideWithdrawAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
