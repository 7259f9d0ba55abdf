/*
 * Supplies RegisterCarInfoModel instances for Dagger. get() draws an IRepositoryManager for the
 * constructor, then fills the Gson and Application fields through
 * RegisterCarInfoModel_MembersInjector's static setters before returning. Each get() asks every
 * provider again, so instance sharing is decided by the providers passed to create.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterCarInfoModel_Factory implements Factory<RegisterCarInfoModel> {
  /**
   * Providers are stored instead of values, so each get() obtains its dependencies at call time
   * rather than when the factory is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegisterCarInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RegisterCarInfoModel get() {
    // The object must exist before field injection, so the constructor call precedes both setters.
    RegisterCarInfoModel instance = new RegisterCarInfoModel(repositoryManagerProvider.get());
    RegisterCarInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RegisterCarInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RegisterCarInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RegisterCarInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds with the repository manager alone, leaving mGson and mApplication null unless a caller
   * injects them afterwards.
   */
  public static RegisterCarInfoModel newRegisterCarInfoModel(IRepositoryManager repositoryManager) {
    return new RegisterCarInfoModel(repositoryManager);
  }
}
