/*
 * Sets the Gson and Application fields of a RegisterResultModel after construction. injectMembers
 * takes one value from each provider held here and passes it through the static setters, which the
 * factory also calls directly with its own values. Both setters assign package-private fields, so
 * this class depends on sharing the model's package.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterResultModel_MembersInjector implements MembersInjector<RegisterResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegisterResultModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RegisterResultModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RegisterResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RegisterResultModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment: null is stored unchanged, and a repeated call replaces the previous value.
   */
  public static void injectMGson(RegisterResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RegisterResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
