/*
 * Supplies RegisterResultActivity's presenter: create wraps a Provider of RegisterResultPresenter,
 * and each injectMembers call takes a value from that provider and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.RegisterResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterResultActivity_MembersInjector
    implements MembersInjector<RegisterResultActivity> {
  private final Provider<RegisterResultPresenter> mPresenterProvider;

  public RegisterResultActivity_MembersInjector(
      Provider<RegisterResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterResultActivity> create(
      Provider<RegisterResultPresenter> mPresenterProvider) {
    return new RegisterResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
