/*
 * Produces CashFlowModel for the injection graph: the constructor gets the repository manager,
 * after which CashFlowModel_MembersInjector's static methods set the Gson and Application fields.
 * This factory stores providers only, so each get returns a separate model. create builds the
 * factory, and newCashFlowModel builds a model without field injection.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashFlowModel_Factory implements Factory<CashFlowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CashFlowModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CashFlowModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider once: repository manager first, then Gson, then Application. Because the
   * fields are set after the constructor, they are null during construction.
   */
  public static CashFlowModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    CashFlowModel instance = new CashFlowModel(repositoryManagerProvider.get());
    CashFlowModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CashFlowModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CashFlowModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CashFlowModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null mGson and mApplication.
   */
  public static CashFlowModel newCashFlowModel(IRepositoryManager repositoryManager) {
    return new CashFlowModel(repositoryManager);
  }
}
