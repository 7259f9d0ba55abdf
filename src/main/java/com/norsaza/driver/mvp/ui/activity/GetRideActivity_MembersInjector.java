/*
 * Gives a GetRideActivity its presenter. injectMembers takes one GetRidePresenter from the
 * provider and stores it through BaseActivity_MembersInjector, which sets the base activity's
 * mPresenter field. Each call asks the provider again, so a repeated injection replaces the
 * presenter.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.GetRidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetRideActivity_MembersInjector implements MembersInjector<GetRideActivity> {
  private final Provider<GetRidePresenter> mPresenterProvider;

  public GetRideActivity_MembersInjector(Provider<GetRidePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GetRideActivity> create(Provider<GetRidePresenter> mPresenterProvider) {
    return new GetRideActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GetRideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
