/*
 * Supplies ShowPhoneRidePresenter to Dagger. Each get call asks all six providers again, so
 * whether anything is shared is decided by the providers. The constructor receives only the model
 * and the view, and the other four values are written afterwards by the members injector's static
 * setters. newShowPhoneRidePresenter stops after the constructor.
 */
package com.norsaza.driver.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;
import com.jess.arms.integration.AppManager;
import com.norsaza.driver.mvp.contract.ShowPhoneRideContract;
import com.norsaza.driver.mvp.model.entity.CancelReason;
import dagger.internal.Factory;
import java.util.List;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ShowPhoneRidePresenter from its model and view, then fills its fields through ShowPhoneRidePresenter_MembersInjector.
 */
public final class ShowPhoneRidePresenter_Factory implements Factory<ShowPhoneRidePresenter> {
  private final Provider<ShowPhoneRideContract.Model> modelProvider;

  private final Provider<ShowPhoneRideContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<CancelReason>> mReasonsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public ShowPhoneRidePresenter_Factory(Provider<ShowPhoneRideContract.Model> modelProvider, Provider<ShowPhoneRideContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<List<CancelReason>> mReasonsProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mReasonsProvider = mReasonsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public ShowPhoneRidePresenter get() {
    // Until the setters below run, the error handler, app manager, reason list and adapter are
    // null.
    ShowPhoneRidePresenter instance = new ShowPhoneRidePresenter(modelProvider.get(), rootViewProvider.get());
    // These are the same setters injectMembers uses, called in the same order.
    ShowPhoneRidePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShowPhoneRidePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ShowPhoneRidePresenter_MembersInjector.injectMReasons(instance, mReasonsProvider.get());
    ShowPhoneRidePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static ShowPhoneRidePresenter_Factory create(Provider<ShowPhoneRideContract.Model> modelProvider, Provider<ShowPhoneRideContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<List<CancelReason>> mReasonsProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new ShowPhoneRidePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mReasonsProvider, mAdapterProvider);
  }

  /**
   * Skips field injection, so mErrorHandler, mAppManager, mReasons and mAdapter stay null until
   * something injects them. Any request made before that would hand a null handler to its
   * subscriber.
   */
  public static ShowPhoneRidePresenter newShowPhoneRidePresenter(ShowPhoneRideContract.Model model, ShowPhoneRideContract.View rootView) {
    return new ShowPhoneRidePresenter(model, rootView);
  }
}
