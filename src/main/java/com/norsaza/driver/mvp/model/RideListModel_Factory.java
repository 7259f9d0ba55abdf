/*
 * Supplies RideListModel instances to Dagger. get() hands the stored providers to provideInstance,
 * which constructs the model with the repository manager and then sets Gson and Application via
 * RideListModel_MembersInjector. create() is how a factory is built from providers, and
 * newRideListModel performs construction alone.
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
public final class RideListModel_Factory implements Factory<RideListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RideListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RideListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Field injection follows construction, so mGson and mApplication are null while the
  // RideListModel constructor runs. Every call reads each provider again.
  public static RideListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    RideListModel instance = new RideListModel(repositoryManagerProvider.get());
    RideListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RideListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RideListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RideListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Returns a model whose injected fields remain null until RideListModel_MembersInjector fills
  // them.
  public static RideListModel newRideListModel(IRepositoryManager repositoryManager) {
    return new RideListModel(repositoryManager);
  }
}
