/*
 * Supplies ShowRideActivity with its presenter. Each injectMembers call asks the stored Provider
 * for a ShowRidePresenter and passes it to the BaseActivity injector, which sets the activity's
 * presenter field. The constructor and create only keep the provider.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.ShowRidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowRideActivity_MembersInjector implements MembersInjector<ShowRideActivity> {
  private final Provider<ShowRidePresenter> mPresenterProvider;

  public ShowRideActivity_MembersInjector(Provider<ShowRidePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowRideActivity> create(
      Provider<ShowRidePresenter> mPresenterProvider) {
    return new ShowRideActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowRideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
