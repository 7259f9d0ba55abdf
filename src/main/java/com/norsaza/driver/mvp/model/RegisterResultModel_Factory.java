/*
 * Supplies RegisterResultModel instances for Dagger. get() obtains an IRepositoryManager for the
 * constructor and then fills the Gson and Application fields through
 * RegisterResultModel_MembersInjector's static setters. Each get() asks all three providers again,
 * so any sharing of instances follows from the providers given to create.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterResultModel_Factory implements Factory<RegisterResultModel> {
  /**
   * Stored as providers so that each get() resolves its dependencies at call time.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegisterResultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RegisterResultModel get() {
    // Field injection needs a constructed object, so the constructor call comes before both
    // setters.
    RegisterResultModel instance = new RegisterResultModel(repositoryManagerProvider.get());
    RegisterResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RegisterResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RegisterResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RegisterResultModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds with the repository manager only, leaving both injected fields null.
   */
  public static RegisterResultModel newRegisterResultModel(IRepositoryManager repositoryManager) {
    return new RegisterResultModel(repositoryManager);
  }
}
