/*
 * Sets the Gson and Application fields on a NaviMapModel that has already been constructed.
 * injectMembers takes one value from each provider and passes it to the static setters, which the
 * factory also calls directly after construction. The setters assign package-visible fields, which
 * is why the injector must live in the model's package.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NaviMapModel_MembersInjector implements MembersInjector<NaviMapModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NaviMapModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NaviMapModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NaviMapModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Gson is injected before Application. Each call overwrites whatever is already there, so
  // injecting the same instance twice replaces both fields.
  @Override
  public void injectMembers(NaviMapModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NaviMapModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NaviMapModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
