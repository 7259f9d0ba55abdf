/*
 * Fills the six @Inject fields of BankCardListPresenter (the four shared services, the card list
 * and its adapter), in the form dagger-compiler 2.16 gives it.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.BankCard;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Both warnings are suppressed because RecyclerView.Adapter is used as a raw type in the provider
 * and field signatures.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankCardListPresenter_MembersInjector implements MembersInjector<BankCardListPresenter> {
  // There is one provider per injected field. Each injectMembers call invokes get on every
  // provider exactly once, so the providers' own scoping decides whether repeated injections share
  // instances.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<BankCard>> mBankCardsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public BankCardListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<BankCard>> mBankCardsProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mBankCardsProvider = mBankCardsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  // Forwards to the constructor with the parameters in the same order. Swapping two providers of
  // the same type would not be caught at compile time.
  public static MembersInjector<BankCardListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<BankCard>> mBankCardsProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new BankCardListPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mBankCardsProvider, mAdapterProvider);
  }

  // Fields are filled in declaration order. If a provider's get throws, the fields after it stay
  // unset, and the presenter is left partly injected.
  @Override
  public void injectMembers(BankCardListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMBankCards(instance, mBankCardsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  // The static setters write directly to the presenter's fields, so those fields must be visible
  // from this package. A component can also call the setters directly with values it already
  // holds, without building an injector.
  public static void injectMErrorHandler(BankCardListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(BankCardListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BankCardListPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BankCardListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  // Only the list reference is stored. If the provider is scoped, the presenter and any other
  // holder of this binding share the same list object.
  public static void injectMBankCards(BankCardListPresenter instance, List<BankCard> mBankCards) {
    instance.mBankCards = mBankCards;
  }

  public static void injectMAdapter(BankCardListPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
