/*
 * Builds NaviMapModel instances for Dagger from three providers. get() delegates to the static
 * provideInstance, which constructs the model with the repository manager and then fills its Gson
 * and Application fields through NaviMapModel_MembersInjector. create() wraps a set of providers
 * in a new factory, and newNaviMapModel constructs a model without any field injection.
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
public final class NaviMapModel_Factory implements Factory<NaviMapModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NaviMapModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NaviMapModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Order matters here: the constructor runs before either field is set, so mGson and mApplication
  // are still null inside the NaviMapModel constructor. Every call asks each provider again, so
  // whether two models share a Gson depends on how that provider is bound.
  public static NaviMapModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    NaviMapModel instance = new NaviMapModel(repositoryManagerProvider.get());
    NaviMapModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NaviMapModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NaviMapModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NaviMapModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // The returned model keeps mGson and mApplication null until something injects them, for example
  // injectMembers on a NaviMapModel_MembersInjector.
  public static NaviMapModel newNaviMapModel(IRepositoryManager repositoryManager) {
    return new NaviMapModel(repositoryManager);
  }
}
