/*
 * Fills the injected Gson and Application fields of an existing ProfileModel. injectMembers reads
 * each provider once and passes the value to the static setters, which ProfileModel_Factory also
 * calls right after construction. The fields are package-visible, so these direct assignments rely
 * on the injector sharing the model's package.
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
public final class ProfileModel_MembersInjector implements MembersInjector<ProfileModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProfileModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProfileModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProfileModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Sets Gson, then Application, overwriting any earlier values, so calling this twice simply
  // replaces both fields.
  @Override
  public void injectMembers(ProfileModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ProfileModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProfileModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
