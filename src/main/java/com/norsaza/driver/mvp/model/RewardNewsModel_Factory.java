/*
 * Creates RewardNewsModel objects on request. The constructor receives the repository manager,
 * then RewardNewsModel_MembersInjector's static setters add the Gson and Application values. Every
 * get() yields a new model, and each of the three providers is asked once per call.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardNewsModel_Factory implements Factory<RewardNewsModel> {
  /**
   * Only this provider feeds the constructor, while the other two feed fields set afterwards.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RewardNewsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RewardNewsModel get() {
    // Until the two setters below run, the new model has null mGson and mApplication.
    RewardNewsModel instance = new RewardNewsModel(repositoryManagerProvider.get());
    RewardNewsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RewardNewsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RewardNewsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RewardNewsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds without field injection, leaving both injected fields null.
   */
  public static RewardNewsModel newRewardNewsModel(IRepositoryManager repositoryManager) {
    return new RewardNewsModel(repositoryManager);
  }
}
