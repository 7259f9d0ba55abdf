/*
 * Builds ShowRideModel instances. get() constructs the model with a repository manager taken from
 * one provider, then calls ShowRideModel_MembersInjector to assign Gson and Application from the
 * other two. Every call returns a new model made from new provider reads, so Dagger can wrap this
 * factory for the activity scope the model declares.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowRideModel_Factory implements Factory<ShowRideModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowRideModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowRideModel get() {
    // Construction comes first because the static setters need an existing instance to write into.
    ShowRideModel instance = new ShowRideModel(repositoryManagerProvider.get());
    ShowRideModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowRideModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShowRideModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowRideModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely; the caller must set mGson and mApplication separately if they
   * are needed.
   */
  public static ShowRideModel newShowRideModel(IRepositoryManager repositoryManager) {
    return new ShowRideModel(repositoryManager);
  }
}
