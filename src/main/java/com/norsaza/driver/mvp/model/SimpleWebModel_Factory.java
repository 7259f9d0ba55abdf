/*
 * Produces SimpleWebModel objects. get() passes the repository manager to the constructor, then
 * fills Gson and Application through SimpleWebModel_MembersInjector. Each call makes a new model
 * and reads all three providers again; the static create method only wraps the providers and
 * builds nothing until get() runs.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleWebModel_Factory implements Factory<SimpleWebModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SimpleWebModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SimpleWebModel get() {
    // The constructor sends the repository manager to BaseModel; field injection follows because
    // it needs a built object.
    SimpleWebModel instance = new SimpleWebModel(repositoryManagerProvider.get());
    SimpleWebModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SimpleWebModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SimpleWebModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SimpleWebModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs only the constructor step, without members injection, so the two injected fields stay
   * unassigned here.
   */
  public static SimpleWebModel newSimpleWebModel(IRepositoryManager repositoryManager) {
    return new SimpleWebModel(repositoryManager);
  }
}
