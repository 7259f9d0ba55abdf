/*
 * Sets the package-private Gson and Application fields of an existing AutoOnlineModel.
 * injectMembers uses the stored providers, while the static setters take values directly and are
 * what AutoOnlineModel_Factory calls. The direct field writes compile only because this class
 * shares the model's package.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoOnlineModel_MembersInjector implements MembersInjector<AutoOnlineModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AutoOnlineModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AutoOnlineModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AutoOnlineModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call fetches a fresh value from both providers, Gson first. A null instance fails with
   * NullPointerException at the first write.
   */
  @Override
  public void injectMembers(AutoOnlineModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AutoOnlineModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AutoOnlineModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
