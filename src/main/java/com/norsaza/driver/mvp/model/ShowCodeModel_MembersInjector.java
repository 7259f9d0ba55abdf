/*
 * Sets the Gson and Application fields on a ShowCodeModel that already exists. injectMembers reads
 * one value from each stored provider and passes it to the matching static setter. The factory
 * calls those same static setters right after construction, so both paths write the fields the
 * same way.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowCodeModel_MembersInjector implements MembersInjector<ShowCodeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowCodeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowCodeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShowCodeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShowCodeModel instance) {
    // The two assignments do not depend on each other, so their order does not change the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShowCodeModel instance, Gson mGson) {
    // A direct field write, so mGson must be visible from this package and cannot be private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShowCodeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
