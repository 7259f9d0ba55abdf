/*
 * Supplies RegisterUserInfoModel instances for Dagger. get() draws an IRepositoryManager for the
 * constructor, then sets the Gson and Application fields through
 * RegisterUserInfoModel_MembersInjector's static setters before returning. Every call queries the
 * providers again, so whether one instance is reused is up to the providers passed to create.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUserInfoModel_Factory implements Factory<RegisterUserInfoModel> {
  /**
   * Keeping providers instead of values defers resolving each dependency until get() is called.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegisterUserInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RegisterUserInfoModel get() {
    // The object must be constructed before the setters can write its fields, which fixes this
    // order.
    RegisterUserInfoModel instance = new RegisterUserInfoModel(repositoryManagerProvider.get());
    RegisterUserInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RegisterUserInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RegisterUserInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RegisterUserInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor; mGson and mApplication stay null unless they are injected
   * afterwards.
   */
  public static RegisterUserInfoModel newRegisterUserInfoModel(IRepositoryManager repositoryManager) {
    return new RegisterUserInfoModel(repositoryManager);
  }
}
