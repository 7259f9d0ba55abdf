/*
 * Builds ResetPasswordModel instances for Dagger. get() constructs the model with the repository
 * manager, then sets its Gson and Application fields through the static setters of
 * ResetPasswordModel_MembersInjector. Each get() call creates a new model and pulls one value from
 * each provider.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordModel_Factory implements Factory<ResetPasswordModel> {
  /**
   * Supplies the constructor argument. The other two providers feed field injection after
   * construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ResetPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ResetPasswordModel get() {
    // Fields are set only after the constructor returns, so the constructor cannot read mGson or
    // mApplication.
    ResetPasswordModel instance = new ResetPasswordModel(repositoryManagerProvider.get());
    ResetPasswordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ResetPasswordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ResetPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ResetPasswordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the caller must set mGson and mApplication itself or they stay
   * null.
   */
  public static ResetPasswordModel newResetPasswordModel(IRepositoryManager repositoryManager) {
    return new ResetPasswordModel(repositoryManager);
  }
}
