/*
 * Dagger members injector for RegisterUserInfoFragment. It holds a provider of
 * RegisterUserInfoPresenter, and injectMembers fetches a presenter from it and passes the
 * presenter to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.norsaza.driver.mvp.ui.fragment;

import com.norsaza.driver.base.BaseFragment_MembersInjector;
import com.norsaza.driver.mvp.presenter.RegisterUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserInfoFragment_MembersInjector implements MembersInjector<RegisterUserInfoFragment> {
  private final Provider<RegisterUserInfoPresenter> mPresenterProvider;

  public RegisterUserInfoFragment_MembersInjector(Provider<RegisterUserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterUserInfoFragment> create(Provider<RegisterUserInfoPresenter> mPresenterProvider) {
    return new RegisterUserInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterUserInfoFragment instance) {
    // Each call takes a fresh get() from the provider. Whether that returns a new presenter
    // depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
