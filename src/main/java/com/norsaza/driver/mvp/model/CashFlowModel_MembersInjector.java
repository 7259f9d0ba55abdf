/*
 * Injects Gson and Application into the package-private fields of an existing CashFlowModel.
 * injectMembers reads both stored providers on each call. The static setters take values directly,
 * and CashFlowModel_Factory uses them right after it constructs the model.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashFlowModel_MembersInjector implements MembersInjector<CashFlowModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CashFlowModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CashFlowModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CashFlowModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both fields are overwritten on every call, so injecting a model twice replaces the earlier
   * values. A null instance throws NullPointerException on the first assignment.
   */
  @Override
  public void injectMembers(CashFlowModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CashFlowModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CashFlowModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
