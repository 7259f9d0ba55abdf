/*
 * Fills Gson and Application on a RideListModel that already exists. injectMembers gets a value
 * from each provider and passes it to the static setters, which RideListModel_Factory also calls
 * after construction. The target fields are package-visible, which ties this injector to the
 * model's package.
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
public final class RideListModel_MembersInjector implements MembersInjector<RideListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RideListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RideListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RideListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Gson goes in before Application. Both overwrite any earlier value, so repeating the call just
  // replaces them.
  @Override
  public void injectMembers(RideListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RideListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RideListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
