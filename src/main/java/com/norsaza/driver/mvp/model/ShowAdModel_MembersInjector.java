/*
 * Injects Gson and Application into an existing ShowAdModel. It works through injectMembers with
 * the stored providers or through static setters that accept the values directly.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowAdModel_MembersInjector implements MembersInjector<ShowAdModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowAdModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowAdModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShowAdModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShowAdModel instance) {
    // The providers are consulted anew on each call, so injecting twice overwrites the fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment relies on mGson being non-private within this package.
   */
  public static void injectMGson(ShowAdModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * mApplication follows the same access rule.
   */
  public static void injectMApplication(ShowAdModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
