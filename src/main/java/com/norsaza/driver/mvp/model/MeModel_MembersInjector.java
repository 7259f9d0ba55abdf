/*
 * Fills the injectable fields of a MeModel that already exists. injectMembers takes one value from
 * each provider and passes it to the static setters, which the factory also uses directly. The
 * setters write package-private fields, so this class must share the model's package.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeModel_MembersInjector implements MembersInjector<MeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call takes fresh provider values and overwrites both fields, including fields that
   * onDestroy has cleared.
   */
  @Override
  public void injectMembers(MeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
