/*
 * Assigns Gson and Application into an existing StartModel. injectMembers reads a value from each
 * provider and passes it to the static setters, which StartModel_Factory also calls after
 * construction. This keeps field setup the same whether the model was constructed by Dagger or
 * elsewhere.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartModel_MembersInjector implements MembersInjector<StartModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StartModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StartModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StartModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StartModel instance) {
    // Neither write depends on the other, so reversing them would not change the outcome.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StartModel instance, Gson mGson) {
    // Accesses the field directly, so it must not be private in StartModel.
    instance.mGson = mGson;
  }

  public static void injectMApplication(StartModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
