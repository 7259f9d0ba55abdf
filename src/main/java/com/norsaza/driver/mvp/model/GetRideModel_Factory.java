/*
 * Builds GetRideModel instances. Each get() creates a new model from the current repository
 * manager, then sets its Gson and Application fields through the static setters of
 * GetRideModel_MembersInjector. The three providers are stored once and queried again on every
 * get(). Two static helpers are offered: create wraps providers into a factory, and
 * newGetRideModel builds a model with no field injection.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRideModel_Factory implements Factory<GetRideModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GetRideModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GetRideModel get() {
    // The instance must exist before its fields can be set, so the constructor call comes first
    // and the two injections follow.
    GetRideModel instance = new GetRideModel(repositoryManagerProvider.get());
    GetRideModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GetRideModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GetRideModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GetRideModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication stay null until something injects
   * them.
   */
  public static GetRideModel newGetRideModel(IRepositoryManager repositoryManager) {
    return new GetRideModel(repositoryManager);
  }
}
