/*
 * Creates InAppWebModel objects for dependency injection. get forwards its three providers to
 * provideInstance, which constructs the model with the repository manager and then sets its Gson
 * and Application fields through InAppWebModel_MembersInjector.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppWebModel_Factory implements Factory<InAppWebModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InAppWebModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InAppWebModel get() {
    // No caching happens here: every call invokes the providers and builds a fresh InAppWebModel.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InAppWebModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object has to exist before its fields can be injected, so the constructor runs first.
    InAppWebModel instance = new InAppWebModel(repositoryManagerProvider.get());
    InAppWebModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InAppWebModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InAppWebModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new InAppWebModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InAppWebModel newInAppWebModel(IRepositoryManager repositoryManager) {
    // Skips field injection, leaving both injected fields null.
    return new InAppWebModel(repositoryManager);
  }
}
