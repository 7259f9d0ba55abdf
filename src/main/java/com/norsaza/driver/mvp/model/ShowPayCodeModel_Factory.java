/*
 * Builds ShowPayCodeModel instances for Dagger from three providers. get() delegates to
 * provideInstance, which calls the constructor with the repository manager and then injects Gson
 * and Application through ShowPayCodeModel_MembersInjector's static setters. create() wraps the
 * providers in a new factory, and newShowPayCodeModel returns a model without field injection.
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
public final class ShowPayCodeModel_Factory implements Factory<ShowPayCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowPayCodeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowPayCodeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // The constructor runs first and the fields are set afterwards, so ShowPayCodeModel cannot use
  // mGson or mApplication during construction. The providers are consulted afresh on every call,
  // so sharing of instances is up to their bindings.
  public static ShowPayCodeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ShowPayCodeModel instance = new ShowPayCodeModel(repositoryManagerProvider.get());
    ShowPayCodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowPayCodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShowPayCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowPayCodeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips injection entirely: mGson and mApplication stay null until
  // ShowPayCodeModel_MembersInjector or the factory path sets them.
  public static ShowPayCodeModel newShowPayCodeModel(IRepositoryManager repositoryManager) {
    return new ShowPayCodeModel(repositoryManager);
  }
}
