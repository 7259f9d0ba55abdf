/*
 * Fills a RideListActivity's injected fields from three providers, calling each provider once per
 * injectMembers call. The presenter is set through the base activity's injector. The layout
 * manager and adapter are written straight into the activity's package-private fields by the
 * static setters here.
 */
package com.norsaza.driver.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.RideListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideListActivity_MembersInjector implements MembersInjector<RideListActivity> {
  private final Provider<RideListPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public RideListActivity_MembersInjector(
      Provider<RideListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<RideListActivity> create(
      Provider<RideListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new RideListActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(RideListActivity instance) {
    // The presenter goes first through BaseActivity_MembersInjector. The other two fields belong
    // to RideListActivity and use the setters below.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Static and package-visible, so the component can assign the field without an instance of this
   * injector.
   */
  public static void injectMLayoutManager(RideListActivity instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(RideListActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
