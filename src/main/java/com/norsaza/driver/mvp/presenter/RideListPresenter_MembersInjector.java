/*
 * Assigns the three injected fields of an existing RideListPresenter: the error handler, the
 * shared ride list and the adapter. injectMembers reads each stored provider once and passes the
 * value to the matching static setter, which writes the field directly. RideListPresenter_Factory
 * calls the same setters, so both paths fill the fields the same way.
 */
package com.norsaza.driver.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;
import com.norsaza.driver.mvp.contract.RideListContract;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import dagger.MembersInjector;
import java.util.List;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the @Inject fields of RideListPresenter after it is built, as dagger-compiler writes it.
 */
public final class RideListPresenter_MembersInjector implements MembersInjector<RideListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<ResponseEntity.RideListItem>> mRidesProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public RideListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<List<ResponseEntity.RideListItem>> mRidesProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mRidesProvider = mRidesProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<RideListPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<List<ResponseEntity.RideListItem>> mRidesProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new RideListPresenter_MembersInjector(mErrorHandlerProvider, mRidesProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(RideListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // The presenter keeps the list it is given and clears and appends to it in place, so the list
    // must be mutable. An unmodifiable list would throw UnsupportedOperationException on the first
    // refresh.
    injectMRides(instance, mRidesProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(RideListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMRides(RideListPresenter instance, List<ResponseEntity.RideListItem> mRides) {
    instance.mRides = mRides;
  }

  public static void injectMAdapter(RideListPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
