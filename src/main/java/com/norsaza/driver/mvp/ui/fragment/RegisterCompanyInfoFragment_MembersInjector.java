/*
 * Supplies a RegisterCompanyInfoFragment with its presenter. The provider given at construction is
 * kept, and each injectMembers call takes one presenter from it and hands the fragment and that
 * presenter to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.norsaza.driver.mvp.ui.fragment;

import com.norsaza.driver.base.BaseFragment_MembersInjector;
import com.norsaza.driver.mvp.presenter.RegisterCompanyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCompanyInfoFragment_MembersInjector implements MembersInjector<RegisterCompanyInfoFragment> {
  private final Provider<RegisterCompanyInfoPresenter> mPresenterProvider;

  public RegisterCompanyInfoFragment_MembersInjector(
      Provider<RegisterCompanyInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterCompanyInfoFragment> create(
      Provider<RegisterCompanyInfoPresenter> mPresenterProvider) {
    return new RegisterCompanyInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterCompanyInfoFragment instance) {
    // Whether get returns a new or a shared presenter depends on how the provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
