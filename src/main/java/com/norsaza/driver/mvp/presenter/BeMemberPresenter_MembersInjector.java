/*
 * Sets the presenter's mErrorHandler field after construction, either through injectMembers with
 * the stored provider or through the static setter, which the factory calls with a value it
 * already has.
 */
package com.norsaza.driver.mvp.presenter;


import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger members injector of BeMemberPresenter: fills its @Inject fields.
 */
public final class BeMemberPresenter_MembersInjector implements MembersInjector<BeMemberPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BeMemberPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<BeMemberPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BeMemberPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(BeMemberPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible within this package.
   */
  public static void injectMErrorHandler(BeMemberPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
