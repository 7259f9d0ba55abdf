/*
 * Fills the Gson and Application fields of an existing RegisterUserInfoModel. injectMembers pulls
 * one value from each stored provider and routes it to the static setters, and the factory calls
 * those setters directly after building the model. The setters write package-private fields, so
 * this class has to remain in the model's package.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserInfoModel_MembersInjector implements MembersInjector<RegisterUserInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegisterUserInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RegisterUserInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RegisterUserInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RegisterUserInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Unchecked write: null is accepted, and a second call overwrites the field.
   */
  public static void injectMGson(RegisterUserInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RegisterUserInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
