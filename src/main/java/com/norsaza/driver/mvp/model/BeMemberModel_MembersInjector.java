/*
 * Writes the Gson and Application dependencies into an already constructed BeMemberModel.
 * injectMembers pulls both values from the stored providers, Gson first. The static setters take
 * ready values and are also called by BeMemberModel_Factory, which does not go through an injector
 * instance.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeMemberModel_MembersInjector implements MembersInjector<BeMemberModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BeMemberModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BeMemberModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BeMemberModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BeMemberModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is possible only from the model's own
   * package. Nothing is validated, and null values are stored as given.
   */
  public static void injectMGson(BeMemberModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BeMemberModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
