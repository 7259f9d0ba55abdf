/*
 * Produces RideInfoModel instances. get() calls the constructor with the repository manager, then
 * injects Gson and Application via RideInfoModel_MembersInjector's static setters. Each call
 * returns a distinct model and consumes one value from each provider.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideInfoModel_Factory implements Factory<RideInfoModel> {
  /**
   * Feeds the constructor, while the Gson and Application providers feed fields set after it.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RideInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RideInfoModel get() {
    // The constructor sees only the repository manager, and its injected fields are null until the
    // next two lines run.
    RideInfoModel instance = new RideInfoModel(repositoryManagerProvider.get());
    RideInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RideInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RideInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RideInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only, so mGson and mApplication stay null unless set later.
   */
  public static RideInfoModel newRideInfoModel(IRepositoryManager repositoryManager) {
    return new RideInfoModel(repositoryManager);
  }
}
