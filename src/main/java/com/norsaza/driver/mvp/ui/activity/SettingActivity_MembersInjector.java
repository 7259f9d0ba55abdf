/*
 * Hands a SettingPresenter to a SettingActivity by passing it to BaseActivity_MembersInjector,
 * which sets the presenter field declared in the base activity.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the SettingPresenter into the base activity's presenter field, taking a new
 * instance from the provider each time.
 */
public final class SettingActivity_MembersInjector
    implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(
      Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // The provider is called on every injectMembers call, so whether two injections share one
    // presenter depends on that provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
