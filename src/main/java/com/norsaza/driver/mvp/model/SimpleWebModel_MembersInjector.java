/*
 * Writes Gson and Application into an already constructed SimpleWebModel. injectMembers takes one
 * value from each provider and delegates to the static setters. The factory calls those setters
 * itself after construction, so both paths assign the fields the same way.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleWebModel_MembersInjector implements MembersInjector<SimpleWebModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SimpleWebModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SimpleWebModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SimpleWebModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SimpleWebModel instance) {
    // The order between these two writes does not matter, because neither depends on the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SimpleWebModel instance, Gson mGson) {
    // A plain field assignment, which requires mGson to be visible from this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SimpleWebModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
