/*
 * Supplies RegisterCompanyInfoModel instances for Dagger. get() obtains an IRepositoryManager for
 * the constructor and then sets the Gson and Application fields through
 * RegisterCompanyInfoModel_MembersInjector's static setters. Every get() queries all three
 * providers again, so whether one instance is shared depends on the providers passed to create.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterCompanyInfoModel_Factory implements Factory<RegisterCompanyInfoModel> {
  /**
   * Held as providers so that each dependency is resolved per get() call instead of once at
   * factory creation.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegisterCompanyInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RegisterCompanyInfoModel get() {
    // Constructor injection has to happen before the field setters, which need an instance to
    // write into.
    RegisterCompanyInfoModel instance = new RegisterCompanyInfoModel(repositoryManagerProvider.get());
    RegisterCompanyInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RegisterCompanyInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RegisterCompanyInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RegisterCompanyInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so the two injected fields remain null on the returned model.
   */
  public static RegisterCompanyInfoModel newRegisterCompanyInfoModel(IRepositoryManager repositoryManager) {
    return new RegisterCompanyInfoModel(repositoryManager);
  }
}
