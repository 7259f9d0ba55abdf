/*
 * Fills ShowPhoneRideActivity's injectable fields from three Dagger providers. The presenter goes
 * through the base activity's injector, while the list's layout manager and adapter are written
 * straight into the activity's fields. create builds the injector from the providers, and each
 * injectMembers call pulls one value from every provider.
 */
package com.norsaza.driver.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.ShowPhoneRidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowPhoneRideActivity_MembersInjector
    implements MembersInjector<ShowPhoneRideActivity> {
  private final Provider<ShowPhoneRidePresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public ShowPhoneRideActivity_MembersInjector(
      Provider<ShowPhoneRidePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ShowPhoneRideActivity> create(
      Provider<ShowPhoneRidePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new ShowPhoneRideActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ShowPhoneRideActivity instance) {
    // The presenter is set first, through the shared base injector, so the base class's field is
    // filled before the list fields of this subclass.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the field directly, so the activity's mLayoutManager and mAdapter must not be private.
   * The static form lets a caller set one field without going through the providers.
   */
  public static void injectMLayoutManager(
      ShowPhoneRideActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(ShowPhoneRideActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
