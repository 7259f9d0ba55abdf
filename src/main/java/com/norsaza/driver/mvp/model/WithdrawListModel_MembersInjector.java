/*
 * Sets the Gson and Application fields on a WithdrawListModel that has already been constructed.
 * injectMembers gets one value from each stored provider and routes it through the static setters.
 * The factory calls those setters directly after construction, so both ways of building the model
 * assign fields identically.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawListModel_MembersInjector implements MembersInjector<WithdrawListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithdrawListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WithdrawListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WithdrawListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WithdrawListModel instance) {
    // Every call reads the providers again; with unscoped bindings a second injection may replace
    // the fields with different objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WithdrawListModel instance, Gson mGson) {
    // A direct write, which works only because mGson has package visibility in WithdrawListModel.
    instance.mGson = mGson;
  }

  public static void injectMApplication(WithdrawListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
