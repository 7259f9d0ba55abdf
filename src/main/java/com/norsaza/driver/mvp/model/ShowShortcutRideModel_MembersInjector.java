/*
 * Dagger members injector that sets ShowShortcutRideModel's package-visible mGson and mApplication
 * fields. injectMembers draws values from its two providers; the static inject methods take values
 * directly and are what the factory calls right after building the model.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowShortcutRideModel_MembersInjector implements MembersInjector<ShowShortcutRideModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowShortcutRideModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowShortcutRideModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowShortcutRideModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShowShortcutRideModel instance) {
    // Every call asks both providers anew, so repeated injection may swap in different objects;
    // the two assignments are independent of each other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShowShortcutRideModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShowShortcutRideModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
