/*
 * Injects Gson and Application into an existing InAppWebModel. injectMembers uses the stored
 * providers, while the static injectMGson and injectMApplication take a supplied value;
 * InAppWebModel_Factory calls the static ones.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppWebModel_MembersInjector implements MembersInjector<InAppWebModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InAppWebModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InAppWebModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InAppWebModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InAppWebModel instance) {
    // Gson is set before Application. The two writes are independent, and each provider is queried
    // on every call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(InAppWebModel instance, Gson mGson) {
    // No reflection is needed because the target field is package-private in the same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(InAppWebModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
