/*
 * Creates the reward list adapter by passing the list from the injected provider to
 * RewardModule.provideRewardAdapter. A null result throws a NullPointerException. The static proxy
 * does the same with a list supplied by the caller.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.Reward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RewardModule_ProvideRewardAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final RewardModule module;

  /**
   * Resolved on each get() and handed straight to the module, so the adapter wraps exactly the
   * list this provider returns.
   */
  private final Provider<List<Reward>> listProvider;

  public RewardModule_ProvideRewardAdapterFactory(
      RewardModule module, Provider<List<Reward>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    // Fetches the list first, then builds the adapter, then rejects a null adapter with this
    // message.
    return Preconditions.checkNotNull(
        module.provideRewardAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RewardModule_ProvideRewardAdapterFactory create(
      RewardModule module, Provider<List<Reward>> listProvider) {
    return new RewardModule_ProvideRewardAdapterFactory(module, listProvider);
  }

  /**
   * Same as get() without a provider, useful when the list is already in hand.
   */
  public static RecyclerView.Adapter proxyProvideRewardAdapter(
      RewardModule instance, List<Reward> list) {
    return Preconditions.checkNotNull(
        instance.provideRewardAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
