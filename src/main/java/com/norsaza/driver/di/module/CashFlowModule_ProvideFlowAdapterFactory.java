/*
 * Creates the cash flow adapter. get() reads a list from listProvider, passes it to
 * CashFlowModule.provideFlowAdapter and checks that the result is not null. Nothing is cached, so
 * repeated get() calls build a new adapter each time.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.Flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CashFlowModule_ProvideFlowAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final Provider<List<Flow>> listProvider;

  public CashFlowModule_ProvideFlowAdapterFactory(Provider<List<Flow>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(listProvider);
  }

  public static RecyclerView.Adapter provideInstance(Provider<List<Flow>> listProvider) {
    // The list is fetched on each call rather than at construction, so the provider can be wired
    // before its value exists.
    return proxyProvideFlowAdapter(listProvider.get());
  }

  public static CashFlowModule_ProvideFlowAdapterFactory create(
      Provider<List<Flow>> listProvider) {
    return new CashFlowModule_ProvideFlowAdapterFactory(listProvider);
  }

  public static RecyclerView.Adapter proxyProvideFlowAdapter(List<Flow> list) {
    // Throws a NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(
        CashFlowModule.provideFlowAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
