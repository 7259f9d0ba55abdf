/*
 * Creates RideListPresenter instances. get builds one from the model and view providers, then
 * writes the error handler, the ride list and the adapter into it through the static setters of
 * RideListPresenter_MembersInjector. create stores the five providers without reading them, so
 * nothing is requested until get runs. mRides and mAdapter come from separate providers, and the
 * presenter only appends to the list and notifies the adapter. The two must therefore be bound to
 * the same data for new rows to appear.
 */
package com.norsaza.driver.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;
import com.norsaza.driver.mvp.contract.RideListContract;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import dagger.internal.Factory;
import java.util.List;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RideListPresenter from its model and view, then fills its fields through RideListPresenter_MembersInjector.
 */
public final class RideListPresenter_Factory implements Factory<RideListPresenter> {
  private final Provider<RideListContract.Model> modelProvider;

  private final Provider<RideListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<ResponseEntity.RideListItem>> mRidesProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public RideListPresenter_Factory(Provider<RideListContract.Model> modelProvider, Provider<RideListContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<List<ResponseEntity.RideListItem>> mRidesProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mRidesProvider = mRidesProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public RideListPresenter get() {
    // Model and view go to the constructor; this factory has not yet assigned the three injected
    // fields while it runs.
    RideListPresenter instance = new RideListPresenter(modelProvider.get(), rootViewProvider.get());
    RideListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // mRidesProvider is read again on every get, so each built presenter receives whatever list
    // the provider returns at that moment.
    RideListPresenter_MembersInjector.injectMRides(instance, mRidesProvider.get());
    RideListPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static RideListPresenter_Factory create(Provider<RideListContract.Model> modelProvider, Provider<RideListContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<List<ResponseEntity.RideListItem>> mRidesProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new RideListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mRidesProvider, mAdapterProvider);
  }

  /**
   * Builds the presenter without field injection. mErrorHandler, mRides and mAdapter must be set
   * before any load call, because load uses all three.
   */
  public static RideListPresenter newRideListPresenter(RideListContract.Model model, RideListContract.View rootView) {
    return new RideListPresenter(model, rootView);
  }
}
