/*
 * Sets the Gson and Application fields on a ModeSettingModel that is already built. injectMembers
 * takes them from stored providers, and the static setters the factory calls take given values.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModeSettingModel_MembersInjector implements MembersInjector<ModeSettingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ModeSettingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ModeSettingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ModeSettingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ModeSettingModel instance) {
    // Each call fetches new values from both providers and overwrites the fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ModeSettingModel instance, Gson mGson) {
    // Plain field assignment works because the field is package-private and shares this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ModeSettingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
