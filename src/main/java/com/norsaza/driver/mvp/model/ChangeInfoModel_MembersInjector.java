/*
 * Fills the Gson and Application fields of a constructed ChangeInfoModel. injectMembers draws
 * values from the providers passed to create, whereas the static injectMGson and
 * injectMApplication receive values directly. ChangeInfoModel_Factory calls the static pair after
 * construction.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeInfoModel_MembersInjector implements MembersInjector<ChangeInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeInfoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChangeInfoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangeInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChangeInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class shares the model's
   * package. Neither argument is checked for null.
   */
  public static void injectMGson(ChangeInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChangeInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
