/*
 * Dagger injector that fills ShowRecommendCodeActivity's presenter, its only injected member, by
 * taking one value from the provider and handing it to the base activity's injector.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.ShowRecommendCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowRecommendCodeActivity_MembersInjector
    implements MembersInjector<ShowRecommendCodeActivity> {
  private final Provider<ShowRecommendCodePresenter> mPresenterProvider;

  public ShowRecommendCodeActivity_MembersInjector(
      Provider<ShowRecommendCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowRecommendCodeActivity> create(
      Provider<ShowRecommendCodePresenter> mPresenterProvider) {
    return new ShowRecommendCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowRecommendCodeActivity instance) {
    // Each injectMembers call pulls a value from the provider; whether that is a new presenter
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
