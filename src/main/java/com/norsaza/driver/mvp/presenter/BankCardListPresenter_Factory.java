/*
 * Builds BankCardListPresenter for Dagger. It constructs the presenter from model and view, then
 * injects six fields through the members injector: the four shared services plus the bank card
 * list and its adapter. Each get call resolves every provider again. Static create and
 * provideInstance let a component use it with or without a factory instance, and
 * newBankCardListPresenter builds a bare presenter.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.contract.BankCardListContract;
import com.norsaza.driver.mvp.model.entity.BankCard;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankCardListPresenter_Factory implements Factory<BankCardListPresenter> {
  private final Provider<BankCardListContract.Model> modelProvider;

  private final Provider<BankCardListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // List and adapter come from separate providers; this factory does not link them and only hands
  // each one to the presenter.
  private final Provider<List<BankCard>> mBankCardsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  // Argument order is model, view, the four services, then list and adapter, the same order
  // provideInstance takes.
  public BankCardListPresenter_Factory(Provider<BankCardListContract.Model> modelProvider,
      Provider<BankCardListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<BankCard>> mBankCardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mBankCardsProvider = mBankCardsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public BankCardListPresenter get() {
    // Builds a new presenter on every call; any reuse across calls depends on scoping outside this
    // class.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mBankCardsProvider, mAdapterProvider);
  }

  public static BankCardListPresenter provideInstance(
      Provider<BankCardListContract.Model> modelProvider,
      Provider<BankCardListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<BankCard>> mBankCardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // The constructor receives only model and view; the six field injections follow, so those
    // fields are null during construction.
    BankCardListPresenter instance = new BankCardListPresenter(modelProvider.get(), rootViewProvider.get());
    BankCardListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BankCardListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BankCardListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BankCardListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The card list and adapter are injected last, after the four services.
    BankCardListPresenter_MembersInjector.injectMBankCards(instance, mBankCardsProvider.get());
    BankCardListPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static BankCardListPresenter_Factory create(
      Provider<BankCardListContract.Model> modelProvider,
      Provider<BankCardListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<BankCard>> mBankCardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // Stores the eight providers without resolving any of them.
    return new BankCardListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mBankCardsProvider, mAdapterProvider);
  }

  // Returns a presenter whose six @Inject fields are null, so mBankCards and mAdapter must be set
  // before getBankCardList is called.
  public static BankCardListPresenter newBankCardListPresenter(
      BankCardListContract.Model model, BankCardListContract.View rootView) {
    return new BankCardListPresenter(model, rootView);
  }
}
