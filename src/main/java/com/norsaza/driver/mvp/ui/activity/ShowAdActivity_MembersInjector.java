/*
 * Fills a ShowAdActivity's injected members. It holds a ShowAdPresenter provider from construction
 * and, on each injection, draws one presenter from it. That presenter goes to the base activity's
 * injector, which sets the inherited presenter field.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.ShowAdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the ShowAdPresenter into the base activity's presenter field, taking a new
 * instance from the provider each time.
 */
public final class ShowAdActivity_MembersInjector
    implements MembersInjector<ShowAdActivity> {
  private final Provider<ShowAdPresenter> mPresenterProvider;

  public ShowAdActivity_MembersInjector(
      Provider<ShowAdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowAdActivity> create(
      Provider<ShowAdPresenter> mPresenterProvider) {
    return new ShowAdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowAdActivity instance) {
    // get() is called once per injection, so whether two activities share one presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
