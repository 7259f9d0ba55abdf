/*
 * Completes a BankCardListModel that already exists by writing its Gson and Application fields.
 * injectMembers takes its values from the providers given to create. The static injectMGson and
 * injectMApplication accept values directly and are what BankCardListModel_Factory uses.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardListModel_MembersInjector implements MembersInjector<BankCardListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BankCardListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BankCardListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BankCardListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BankCardListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * These are plain field assignments with no checks. They reach the package-private fields
   * because this class lives in the model's package, and a null instance throws
   * NullPointerException.
   */
  public static void injectMGson(BankCardListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BankCardListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
