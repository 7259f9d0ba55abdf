/*
 * Dagger members injector for ShowRecommendCodeModel that assigns the package-visible mGson and
 * mApplication fields. injectMembers pulls both values from its providers, while the static inject
 * methods accept ready values; the factory relies on the static methods after constructing the
 * model.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowRecommendCodeModel_MembersInjector implements MembersInjector<ShowRecommendCodeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowRecommendCodeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowRecommendCodeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowRecommendCodeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShowRecommendCodeModel instance) {
    // Both providers are queried on every call, so each injection may receive new objects; the
    // order of the two assignments does not matter to each other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShowRecommendCodeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShowRecommendCodeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
