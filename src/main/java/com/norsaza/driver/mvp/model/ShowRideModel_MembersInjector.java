/*
 * Assigns the Gson and Application fields of a ShowRideModel. injectMembers gets a value from each
 * provider and writes it through the static setters. ShowRideModel_Factory uses the same setters
 * after construction, so an object built either way ends up with the same fields set.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowRideModel_MembersInjector implements MembersInjector<ShowRideModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowRideModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowRideModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShowRideModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShowRideModel instance) {
    // Each call reads the providers again, so injecting twice may assign different objects if the
    // bindings are unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShowRideModel instance, Gson mGson) {
    // Writes the field directly, so it has to be package-visible in ShowRideModel.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShowRideModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
