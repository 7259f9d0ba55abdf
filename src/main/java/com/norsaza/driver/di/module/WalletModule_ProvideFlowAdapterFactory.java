/*
 * Builds the wallet's RecyclerView.Adapter. Each get() resolves the Flow list from listProvider
 * and passes it to the held WalletModule's provideFlowAdapter, which wraps it in a FlowAdapter.
 * The module instance is required because that method is not static.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.Flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WalletModule_ProvideFlowAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final WalletModule module;

  /**
   * Resolved per call. The adapter shares rows with other users only if this provider returns the
   * same list instance each time.
   */
  private final Provider<List<Flow>> listProvider;

  public WalletModule_ProvideFlowAdapterFactory(WalletModule module,
      Provider<List<Flow>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(module, listProvider);
  }

  public static RecyclerView.Adapter provideInstance(WalletModule module,
      Provider<List<Flow>> listProvider) {
    return proxyProvideFlowAdapter(module, listProvider.get());
  }

  public static WalletModule_ProvideFlowAdapterFactory create(WalletModule module,
      Provider<List<Flow>> listProvider) {
    return new WalletModule_ProvideFlowAdapterFactory(module, listProvider);
  }

  public static RecyclerView.Adapter proxyProvideFlowAdapter(WalletModule instance,
      List<Flow> list) {
    // Throws NullPointerException if the module returns null. provideFlowAdapter always constructs
    // an adapter, so this is a contract guard.
    return Preconditions.checkNotNull(instance.provideFlowAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
