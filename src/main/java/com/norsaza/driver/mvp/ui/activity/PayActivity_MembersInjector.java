package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the PayPresenter into the base activity's presenter field, taking a new
 * instance from the provider each time.
 */
public final class PayActivity_MembersInjector
    implements MembersInjector<PayActivity> {
  private final Provider<PayPresenter> mPresenterProvider;

  public PayActivity_MembersInjector(
      Provider<PayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayActivity> create(
      Provider<PayPresenter> mPresenterProvider) {
    return new PayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // The field belongs to BaseActivity, so assignment is delegated to its injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
