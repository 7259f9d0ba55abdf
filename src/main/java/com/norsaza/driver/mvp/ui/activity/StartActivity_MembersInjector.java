/*
 * Supplies StartActivity with its presenter. Each injectMembers call asks the stored Provider for
 * a StartPresenter and passes it to the BaseActivity injector, which sets the activity's presenter
 * field. The constructor and create only keep the provider.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.StartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<StartPresenter> mPresenterProvider;

  public StartActivity_MembersInjector(Provider<StartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<StartPresenter> mPresenterProvider) {
    return new StartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
