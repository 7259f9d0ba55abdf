/*
 * Fills mGson and mApplication on a RewardNewsModel that already exists. It uses the stored
 * providers in injectMembers or explicit values in the static setters, which it shares with
 * RewardNewsModel_Factory.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardNewsModel_MembersInjector implements MembersInjector<RewardNewsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RewardNewsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RewardNewsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RewardNewsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RewardNewsModel instance) {
    // Calling this twice replaces both fields with fresh provider results.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field access requires mGson to be package-private in this package.
   */
  public static void injectMGson(RewardNewsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The same rule holds for mApplication.
   */
  public static void injectMApplication(RewardNewsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
