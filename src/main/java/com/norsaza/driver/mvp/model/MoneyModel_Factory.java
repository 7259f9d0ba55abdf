/*
 * Builds MoneyModel instances. Each get() creates a model from the current repository manager,
 * then sets its Gson and Application fields through MoneyModel_MembersInjector's static setters.
 * The providers are kept and queried again on every call. Two static helpers are offered: create
 * wraps providers into a factory, and newMoneyModel builds a model without field injection.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoneyModel_Factory implements Factory<MoneyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MoneyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MoneyModel get() {
    // Field injection can only target an existing object, so the constructor call has to come
    // before the two setters.
    MoneyModel instance = new MoneyModel(repositoryManagerProvider.get());
    MoneyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MoneyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MoneyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MoneyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection is done here, so mGson and mApplication stay null on the result.
   */
  public static MoneyModel newMoneyModel(IRepositoryManager repositoryManager) {
    return new MoneyModel(repositoryManager);
  }
}
