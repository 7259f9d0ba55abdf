/*
 * Creates WithdrawListModel instances from three providers. get() builds the model with the
 * repository manager, then hands Gson and Application to WithdrawListModel_MembersInjector's
 * static setters. Each call returns a new object from new provider reads, so any single instance
 * for each activity comes from the scope wrapping this factory, not from the factory itself.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawListModel_Factory implements Factory<WithdrawListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithdrawListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WithdrawListModel get() {
    // Field injection needs a constructed instance, so this line has to come before both setter
    // calls.
    WithdrawListModel instance = new WithdrawListModel(repositoryManagerProvider.get());
    WithdrawListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WithdrawListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WithdrawListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WithdrawListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs constructor injection only; mGson and mApplication are not assigned by this path.
   */
  public static WithdrawListModel newWithdrawListModel(IRepositoryManager repositoryManager) {
    return new WithdrawListModel(repositoryManager);
  }
}
