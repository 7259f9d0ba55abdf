/*
 * Creates BankCardListModel instances for the injection graph: get delegates to provideInstance,
 * which calls the constructor with the repository manager and then fills the Gson and Application
 * fields via BankCardListModel_MembersInjector. Only the three providers are stored, so each get
 * returns a distinct model, and any reuse must come from outside this class.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardListModel_Factory implements Factory<BankCardListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BankCardListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BankCardListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Construction precedes field injection, so the model's fields are null while its constructor
   * runs. Each of the three providers is read once, repository manager first.
   */
  public static BankCardListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    BankCardListModel instance = new BankCardListModel(repositoryManagerProvider.get());
    BankCardListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BankCardListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BankCardListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BankCardListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs with the repository manager only, so mGson and mApplication stay null.
   */
  public static BankCardListModel newBankCardListModel(IRepositoryManager repositoryManager) {
    return new BankCardListModel(repositoryManager);
  }
}
