/*
 * Produces ProfileModel instances for Dagger. get() forwards its stored providers to
 * provideInstance, which builds the model from the repository manager and then sets Gson and
 * Application through the static setters of ProfileModel_MembersInjector. create() is the entry
 * point for building the factory from providers, and newProfileModel only constructs a model,
 * leaving the injected fields empty.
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
public final class ProfileModel_Factory implements Factory<ProfileModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProfileModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProfileModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Construction comes before field injection, so the ProfileModel constructor cannot rely on
  // mGson or mApplication. Each call pulls fresh values from all three providers.
  public static ProfileModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ProfileModel instance = new ProfileModel(repositoryManagerProvider.get());
    ProfileModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProfileModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProfileModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProfileModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection: mGson and mApplication stay null unless ProfileModel_MembersInjector is
  // applied afterwards.
  public static ProfileModel newProfileModel(IRepositoryManager repositoryManager) {
    return new ProfileModel(repositoryManager);
  }
}
