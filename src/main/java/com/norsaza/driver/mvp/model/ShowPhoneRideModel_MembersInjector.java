/*
 * Dagger members injector that fills ShowPhoneRideModel's package-visible mGson and mApplication
 * fields. injectMembers takes the values from the stored providers, while the static inject
 * methods take values directly; the factory uses the static methods right after construction.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowPhoneRideModel_MembersInjector implements MembersInjector<ShowPhoneRideModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowPhoneRideModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowPhoneRideModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowPhoneRideModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShowPhoneRideModel instance) {
    // Each call reads a fresh value from both providers; Gson is set before Application, though
    // neither depends on the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShowPhoneRideModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShowPhoneRideModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
