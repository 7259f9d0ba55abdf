/*
 * Builds AutoOnlineModel for the dependency graph in two steps. The constructor receives the
 * repository manager, then the Gson and Application fields are set through
 * AutoOnlineModel_MembersInjector's static setters. The factory holds only providers and never a
 * model, so every get call produces a new instance. create and newAutoOnlineModel are the static
 * entry points.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoOnlineModel_Factory implements Factory<AutoOnlineModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AutoOnlineModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AutoOnlineModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Fields are written only after the constructor returns, so the constructor cannot rely on mGson
   * or mApplication. Each provider is queried once per call, in the order repository manager,
   * Gson, Application.
   */
  public static AutoOnlineModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AutoOnlineModel instance = new AutoOnlineModel(repositoryManagerProvider.get());
    AutoOnlineModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AutoOnlineModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AutoOnlineModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AutoOnlineModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until something
   * sets them.
   */
  public static AutoOnlineModel newAutoOnlineModel(IRepositoryManager repositoryManager) {
    return new AutoOnlineModel(repositoryManager);
  }
}
