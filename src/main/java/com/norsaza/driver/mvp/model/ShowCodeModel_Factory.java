/*
 * Creates ShowCodeModel objects for Dagger in two steps: the constructor receives the repository
 * manager, then ShowCodeModel_MembersInjector's static setters assign the Gson and Application
 * fields. Each get() call reads all three providers again and returns a new model, so any sharing
 * of those values depends only on how the providers are bound.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowCodeModel_Factory implements Factory<ShowCodeModel> {
  /**
   * Supplies the constructor argument; read once for each get() call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowCodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowCodeModel get() {
    // The model must exist before its fields can be set, so construction comes before both
    // injector calls.
    ShowCodeModel instance = new ShowCodeModel(repositoryManagerProvider.get());
    ShowCodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowCodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShowCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowCodeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor step, leaving the Gson and Application fields for separate members
   * injection.
   */
  public static ShowCodeModel newShowCodeModel(IRepositoryManager repositoryManager) {
    return new ShowCodeModel(repositoryManager);
  }
}
