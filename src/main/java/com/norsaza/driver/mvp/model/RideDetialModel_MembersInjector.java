/*
 * Injects the Gson and Application fields of a RideDetialModel after it has been built.
 * injectMembers draws one value from each provider and hands it to the static setters, which
 * RideDetialModel_Factory also uses straight after construction. Those setters write
 * package-visible fields, so this class must stay in the model's package.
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
public final class RideDetialModel_MembersInjector implements MembersInjector<RideDetialModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RideDetialModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RideDetialModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RideDetialModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Gson is set first, then Application. Existing values are overwritten, so a second injection
  // replaces both fields.
  @Override
  public void injectMembers(RideDetialModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RideDetialModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RideDetialModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
