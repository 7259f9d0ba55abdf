/*
 * Fills the Gson and Application fields of an existing RegisterCarInfoModel. injectMembers pulls
 * one value from each stored provider and routes it through the static setters, and the factory
 * calls those same setters directly with values it has already drawn. Because the setters write
 * package-private fields, this class has to stay in the model's package.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCarInfoModel_MembersInjector implements MembersInjector<RegisterCarInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegisterCarInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RegisterCarInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RegisterCarInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RegisterCarInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write with no check, so null or a repeated call simply overwrites the current
   * value.
   */
  public static void injectMGson(RegisterCarInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RegisterCarInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
