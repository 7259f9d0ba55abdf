/*
 * Creates RideDetialModel instances for Dagger out of three providers. get() calls the static
 * provideInstance, which constructs the model with the repository manager and then injects Gson
 * and Application through RideDetialModel_MembersInjector. create() builds a factory around the
 * providers, and newRideDetialModel gives a model with no fields injected.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RideDetialModel_Factory implements Factory<RideDetialModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RideDetialModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RideDetialModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Because the fields are injected only after the constructor returns, RideDetialModel's
  // constructor sees mGson and mApplication as null. All three providers are queried on every
  // call.
  public static RideDetialModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    RideDetialModel instance = new RideDetialModel(repositoryManagerProvider.get());
    RideDetialModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RideDetialModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RideDetialModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RideDetialModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // The result has null mGson and mApplication until RideDetialModel_MembersInjector, or an
  // equivalent, sets them.
  public static RideDetialModel newRideDetialModel(IRepositoryManager repositoryManager) {
    return new RideDetialModel(repositoryManager);
  }
}
