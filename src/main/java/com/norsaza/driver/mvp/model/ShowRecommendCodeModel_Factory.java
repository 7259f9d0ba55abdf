/*
 * Dagger factory for ShowRecommendCodeModel. It stores providers for the repository manager, Gson
 * and Application; get() constructs the model from the first and then injects the other two
 * through ShowRecommendCodeModel_MembersInjector. Nothing is cached here, so each get() returns a
 * separate model built from fresh provider values.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowRecommendCodeModel_Factory implements Factory<ShowRecommendCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowRecommendCodeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowRecommendCodeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShowRecommendCodeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection has to follow construction, so the model's constructor never sees mGson or
    // mApplication set; callers that already hold providers can use this static method without a
    // factory instance.
    ShowRecommendCodeModel instance = new ShowRecommendCodeModel(repositoryManagerProvider.get());
    ShowRecommendCodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowRecommendCodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShowRecommendCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowRecommendCodeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through its constructor alone; mGson and mApplication stay null unless
   * injected later.
   */
  public static ShowRecommendCodeModel newShowRecommendCodeModel(
      IRepositoryManager repositoryManager) {
    return new ShowRecommendCodeModel(repositoryManager);
  }
}
