/*
 * Populates the Gson and Application fields of a RegisterCompanyInfoModel that already exists.
 * injectMembers reads one value from each provider held here and passes it to the static setters;
 * the factory skips injectMembers and calls those setters itself with its own values. The setters
 * rely on package-private field access, which ties this class to the model's package.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCompanyInfoModel_MembersInjector implements MembersInjector<RegisterCompanyInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegisterCompanyInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RegisterCompanyInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RegisterCompanyInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RegisterCompanyInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Unchecked assignment: null is stored as given, and a later call replaces any earlier value.
   */
  public static void injectMGson(RegisterCompanyInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RegisterCompanyInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
