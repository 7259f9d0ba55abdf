/*
 * Dagger Factory for RewardModel. get() first builds the model from the repository manager
 * provider, then fills mGson and mApplication through RewardModel_MembersInjector's static
 * setters. Every get() call produces a fresh model and one value per provider.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardModel_Factory implements Factory<RewardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RewardModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RewardModel get() {
    // Construction must come first, so mGson and mApplication are still null inside the
    // RewardModel constructor.
    RewardModel instance = new RewardModel(repositoryManagerProvider.get());
    RewardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RewardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RewardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RewardModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model keeps null mGson and mApplication until they are
   * set.
   */
  public static RewardModel newRewardModel(IRepositoryManager repositoryManager) {
    return new RewardModel(repositoryManager);
  }
}
