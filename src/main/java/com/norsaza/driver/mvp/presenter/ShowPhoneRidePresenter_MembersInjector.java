/*
 * Stores one provider for each injected presenter field. injectMembers pulls a value from each
 * provider and passes it to a static setter that writes the field directly. The factory calls
 * those setters itself once the constructor has run.
 */
package com.norsaza.driver.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;
import com.jess.arms.integration.AppManager;
import com.norsaza.driver.mvp.contract.ShowPhoneRideContract;
import com.norsaza.driver.mvp.model.entity.CancelReason;
import dagger.MembersInjector;
import java.util.List;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the @Inject fields of ShowPhoneRidePresenter after it is built, as dagger-compiler writes it.
 */
public final class ShowPhoneRidePresenter_MembersInjector implements MembersInjector<ShowPhoneRidePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<CancelReason>> mReasonsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  /**
   * Providers are kept, not their values, so nothing is resolved at construction.
   */
  public ShowPhoneRidePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<List<CancelReason>> mReasonsProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mReasonsProvider = mReasonsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ShowPhoneRidePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<List<CancelReason>> mReasonsProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new ShowPhoneRidePresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mReasonsProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ShowPhoneRidePresenter instance) {
    // Each get may return a new object for an unscoped binding, so injecting the same presenter
    // twice can swap in a new list and a new adapter.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMReasons(instance, mReasonsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(ShowPhoneRidePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(ShowPhoneRidePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Replaces the list reference outright; items in the old list are not carried over.
   */
  public static void injectMReasons(ShowPhoneRidePresenter instance, List<CancelReason> mReasons) {
    instance.mReasons = mReasons;
  }

  public static void injectMAdapter(ShowPhoneRidePresenter instance, RecyclerView.Adapter mAdapter) {
    // Keeps the raw adapter type, as the presenter field declares it.
    instance.mAdapter = mAdapter;
  }
}
