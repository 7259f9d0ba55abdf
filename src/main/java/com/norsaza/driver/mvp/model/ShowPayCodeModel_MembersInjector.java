/*
 * Assigns the Gson and Application fields of an already built ShowPayCodeModel. injectMembers
 * takes one value from each provider and routes it through the static setters, which
 * ShowPayCodeModel_Factory calls directly after construction as well. The assignments reach
 * package-visible fields, so the injector has to share the model's package.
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
public final class ShowPayCodeModel_MembersInjector implements MembersInjector<ShowPayCodeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowPayCodeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowPayCodeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowPayCodeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Sets Gson first, then Application, replacing any current values, so a second call overwrites
  // both fields.
  @Override
  public void injectMembers(ShowPayCodeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShowPayCodeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShowPayCodeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
