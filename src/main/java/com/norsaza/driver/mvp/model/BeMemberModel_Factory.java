/*
 * Supplies BeMemberModel to the dependency graph: provideInstance builds the model with the
 * repository manager, then injects Gson and Application using BeMemberModel_MembersInjector. No
 * instance is kept here, so every get call yields a new model. create wraps the providers, and
 * newBeMemberModel constructs without field injection.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeMemberModel_Factory implements Factory<BeMemberModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BeMemberModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BeMemberModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Fields follow construction, so the constructor must not touch mGson or mApplication. Each
   * provider's get is called exactly once per instance.
   */
  public static BeMemberModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    BeMemberModel instance = new BeMemberModel(repositoryManagerProvider.get());
    BeMemberModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BeMemberModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BeMemberModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BeMemberModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Fields remain null on the returned model unless they are set afterwards.
   */
  public static BeMemberModel newBeMemberModel(IRepositoryManager repositoryManager) {
    return new BeMemberModel(repositoryManager);
  }
}
