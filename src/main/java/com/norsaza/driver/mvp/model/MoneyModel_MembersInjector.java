/*
 * Sets the injectable fields of a MoneyModel that already exists. injectMembers pulls one value
 * from each provider and hands it to the static setters, which the factory also calls directly.
 * The setters write package-private fields, so this class must sit in the model's package.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyModel_MembersInjector implements MembersInjector<MoneyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MoneyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MoneyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MoneyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call overwrites both fields with fresh provider values, even after onDestroy has nulled
   * them.
   */
  @Override
  public void injectMembers(MoneyModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MoneyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MoneyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
