/*
 * Creates BeMemberPresenter for Dagger. get passes the values of the model and view providers to
 * the constructor, then sets mErrorHandler through the members injector's static setter, so the
 * field is filled only after construction. Each get asks every provider again and returns a new
 * presenter; any sharing comes from the providers.
 */
package com.norsaza.driver.mvp.presenter;

import com.norsaza.driver.mvp.contract.BeMemberContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that builds a BeMemberPresenter from its model and view, then fills its injected fields.
 */
public final class BeMemberPresenter_Factory implements Factory<BeMemberPresenter> {
  private final Provider<BeMemberContract.Model> modelProvider;

  private final Provider<BeMemberContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BeMemberPresenter_Factory(
      Provider<BeMemberContract.Model> modelProvider,
      Provider<BeMemberContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public BeMemberPresenter get() {
    // Construction must come first, because the injected field can only be written on an existing
    // instance.
    BeMemberPresenter instance = new BeMemberPresenter(modelProvider.get(), rootViewProvider.get());
    BeMemberPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static BeMemberPresenter_Factory create(
      Provider<BeMemberContract.Model> modelProvider,
      Provider<BeMemberContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BeMemberPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }
}
