/*
 * Builds ShowAdModel instances. The repository manager goes to the constructor, after which
 * ShowAdModel_MembersInjector's static setters supply Gson and Application. Every get() creates a
 * new model and reads each provider once.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowAdModel_Factory implements Factory<ShowAdModel> {
  /**
   * Only this provider feeds the constructor, while the others feed fields injected later.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowAdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowAdModel get() {
    // The model's constructor runs before injection, so its mGson and mApplication are null there.
    ShowAdModel instance = new ShowAdModel(repositoryManagerProvider.get());
    ShowAdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowAdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShowAdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowAdModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without injection, so both fields stay null until assigned.
   */
  public static ShowAdModel newShowAdModel(IRepositoryManager repositoryManager) {
    return new ShowAdModel(repositoryManager);
  }
}
