/*
 * Supplies the ride list that MeModule provides, the same type the ride adapter factory in this
 * package takes through its Provider.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.model.entity.Ride;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MeModule_ProvideRideListFactory implements Factory<List<Ride>> {
  private final MeModule module;

  public MeModule_ProvideRideListFactory(MeModule module) {
    this.module = module;
  }

  @Override
  public List<Ride> get() {
    // Nothing is cached here, so each get() asks the module again. A null list fails with
    // NullPointerException instead of being passed on.
    return Preconditions.checkNotNull(module.provideRideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MeModule_ProvideRideListFactory create(MeModule module) {
    return new MeModule_ProvideRideListFactory(module);
  }

  public static List<Ride> proxyProvideRideList(MeModule instance) {
    return Preconditions.checkNotNull(instance.provideRideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
