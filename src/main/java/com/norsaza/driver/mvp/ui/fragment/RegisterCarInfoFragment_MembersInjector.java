/*
 * Supplies a RegisterCarInfoFragment with its presenter. The provider given at construction is
 * kept, and each injectMembers call takes one presenter from it and hands the fragment and that
 * presenter to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.norsaza.driver.mvp.ui.fragment;

import com.norsaza.driver.base.BaseFragment_MembersInjector;
import com.norsaza.driver.mvp.presenter.RegisterCarInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCarInfoFragment_MembersInjector implements MembersInjector<RegisterCarInfoFragment> {
  private final Provider<RegisterCarInfoPresenter> mPresenterProvider;

  public RegisterCarInfoFragment_MembersInjector(
      Provider<RegisterCarInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterCarInfoFragment> create(
      Provider<RegisterCarInfoPresenter> mPresenterProvider) {
    return new RegisterCarInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterCarInfoFragment instance) {
    // Whether get returns a new or a shared presenter depends on how the provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
