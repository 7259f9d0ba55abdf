/*
 * Sets the injectable fields of a GetRideModel that already exists. injectMembers takes one value
 * from each provider and hands it to the static setters. The factory also calls those setters
 * directly. They write package-private fields, so this class has to stay in the model's package.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetRideModel_MembersInjector implements MembersInjector<GetRideModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GetRideModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GetRideModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GetRideModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call takes a fresh value from each provider and overwrites the current fields. This also
   * refills fields that onDestroy has set to null.
   */
  @Override
  public void injectMembers(GetRideModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GetRideModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GetRideModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
