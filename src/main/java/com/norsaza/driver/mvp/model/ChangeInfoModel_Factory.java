/*
 * Assembles ChangeInfoModel for the dependency graph: provideInstance passes the repository
 * manager to the constructor, then sets Gson and Application through
 * ChangeInfoModel_MembersInjector. The factory keeps three providers and no model, so every get
 * call builds a new one. create wraps the providers, and newChangeInfoModel constructs without
 * filling the fields.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeInfoModel_Factory implements Factory<ChangeInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChangeInfoModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Fields are assigned only after construction finishes, so the constructor sees them as null.
   * Each provider is asked for a value once per model.
   */
  public static ChangeInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ChangeInfoModel instance = new ChangeInfoModel(repositoryManagerProvider.get());
    ChangeInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChangeInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChangeInfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChangeInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model it returns has both injected fields null.
   */
  public static ChangeInfoModel newChangeInfoModel(IRepositoryManager repositoryManager) {
    return new ChangeInfoModel(repositoryManager);
  }
}
