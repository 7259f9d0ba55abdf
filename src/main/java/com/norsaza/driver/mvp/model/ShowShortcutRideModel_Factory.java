/*
 * Dagger factory for ShowShortcutRideModel. It holds providers for the repository manager, Gson
 * and Application; get() calls the constructor with the repository manager and then sets the two
 * fields through ShowShortcutRideModel_MembersInjector. The factory keeps no instance, so each
 * get() creates a new model and asks each provider again.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowShortcutRideModel_Factory implements Factory<ShowShortcutRideModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowShortcutRideModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowShortcutRideModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShowShortcutRideModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ShowShortcutRideModel instance = new ShowShortcutRideModel(repositoryManagerProvider.get());
    // Injection runs only after the constructor returns, so both fields are null during
    // construction; the static method serves callers that hold providers but no factory object.
    ShowShortcutRideModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowShortcutRideModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShowShortcutRideModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowShortcutRideModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses the constructor only; the model's mGson and mApplication remain null until set by an
   * injector.
   */
  public static ShowShortcutRideModel newShowShortcutRideModel(
      IRepositoryManager repositoryManager) {
    return new ShowShortcutRideModel(repositoryManager);
  }
}
