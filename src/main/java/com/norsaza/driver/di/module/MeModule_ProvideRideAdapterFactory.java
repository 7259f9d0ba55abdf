/*
 * Builds the RecyclerView adapter from MeModule, feeding it a ride list taken from a separate
 * Provider. A List<Ride> binding must therefore be available wherever this factory is created. The
 * static proxy skips the provider and takes the list directly from the caller.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.Ride;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MeModule_ProvideRideAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final MeModule module;

  private final Provider<List<Ride>> listProvider;

  public MeModule_ProvideRideAdapterFactory(MeModule module, Provider<List<Ride>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    // The list is fetched from listProvider on every get() call, before the module method runs.
    // Each adapter receives whatever list the provider yields at that moment, and a null adapter
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideRideAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MeModule_ProvideRideAdapterFactory create(MeModule module, Provider<List<Ride>> listProvider) {
    return new MeModule_ProvideRideAdapterFactory(module, listProvider);
  }

  public static RecyclerView.Adapter proxyProvideRideAdapter(MeModule instance,
      List<Ride> list) {
    return Preconditions.checkNotNull(instance.provideRideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
