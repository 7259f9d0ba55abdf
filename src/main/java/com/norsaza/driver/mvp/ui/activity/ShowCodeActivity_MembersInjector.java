/*
 * Gives a ShowCodeActivity its presenter. The ShowCodePresenter provider passed to create or the
 * constructor is kept unchanged. Each call to injectMembers takes one value from it and passes it
 * to the base activity's static injector, because the field lives in the parent class.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.ShowCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the ShowCodePresenter into the base activity's presenter field, taking a new
 * instance from the provider each time.
 */
public final class ShowCodeActivity_MembersInjector
    implements MembersInjector<ShowCodeActivity> {
  private final Provider<ShowCodePresenter> mPresenterProvider;

  public ShowCodeActivity_MembersInjector(
      Provider<ShowCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowCodeActivity> create(
      Provider<ShowCodePresenter> mPresenterProvider) {
    return new ShowCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowCodeActivity instance) {
    // This is the only member set here. A provider that returns null passes that null on to the
    // base setter unchecked.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
