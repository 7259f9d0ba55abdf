/*
 * Dagger factory for ShowPhoneRideModel. It keeps one provider per dependency, and get() builds
 * the model with the repository manager, then sets its Gson and Application fields through
 * ShowPhoneRideModel_MembersInjector. The factory caches nothing, so every get() yields a new
 * model and asks each provider again.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPhoneRideModel_Factory implements Factory<ShowPhoneRideModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowPhoneRideModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowPhoneRideModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShowPhoneRideModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come before field injection, so mGson and mApplication are still null
    // while the model's constructor runs; this static form lets a caller build an instance without
    // holding a factory.
    ShowPhoneRideModel instance = new ShowPhoneRideModel(repositoryManagerProvider.get());
    ShowPhoneRideModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowPhoneRideModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShowPhoneRideModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowPhoneRideModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the returned model keeps null mGson and mApplication until
   * something injects them.
   */
  public static ShowPhoneRideModel newShowPhoneRideModel(IRepositoryManager repositoryManager) {
    return new ShowPhoneRideModel(repositoryManager);
  }
}
