/*
 * Injects Gson and Application into a RewardModel that is already built. It works either through
 * injectMembers with the stored providers or through static setters that take the values directly.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardModel_MembersInjector implements MembersInjector<RewardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RewardModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RewardModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RewardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RewardModel instance) {
    // Gson is set before Application, but neither setter depends on the other, so the order has no
    // effect.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, so making mGson private would break this.
   */
  public static void injectMGson(RewardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RewardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
