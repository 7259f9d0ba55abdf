/*
 * Makes ModeSettingModel objects for dependency injection. get passes its providers to
 * provideInstance, which constructs the model from the repository manager and then writes the Gson
 * and Application fields through ModeSettingModel_MembersInjector.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModeSettingModel_Factory implements Factory<ModeSettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ModeSettingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ModeSettingModel get() {
    // Nothing is cached, so each call resolves the providers and returns a different instance.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ModeSettingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Fields are injected only after construction, because they belong to the finished object.
    ModeSettingModel instance = new ModeSettingModel(repositoryManagerProvider.get());
    ModeSettingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ModeSettingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ModeSettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Holds the providers unresolved until get runs.
    return new ModeSettingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ModeSettingModel newModeSettingModel(IRepositoryManager repositoryManager) {
    // Bypasses field injection, so mGson and mApplication remain null on the returned model.
    return new ModeSettingModel(repositoryManager);
  }
}
