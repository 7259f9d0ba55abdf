/*
 * Fills the injectable fields of a WithdrawListPresenter that has already been constructed.
 * injectMembers pulls one value from each of six providers and passes it to the matching static
 * setter, which does a plain field assignment. WithdrawListPresenter_Factory also calls the same
 * static setters directly after it constructs a presenter. Because the setters assign the
 * presenter's fields directly, those fields must stay visible to this package rather than private.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.Withdraw;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawListPresenter_MembersInjector
    implements MembersInjector<WithdrawListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<List<Withdraw>> mWithdrawsProvider;
  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public WithdrawListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Withdraw>> mWithdrawsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mWithdrawsProvider = mWithdrawsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<WithdrawListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Withdraw>> mWithdrawsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new WithdrawListPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mWithdrawsProvider,
        mAdapterProvider);
  }

  /**
   * Covers field injection only and leaves the constructor arguments (model and view) alone. Each
   * call asks every provider for a new value and overwrites what the fields held, so injecting the
   * same instance twice replaces all six references.
   */
  @Override
  public void injectMembers(WithdrawListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMWithdraws(instance, mWithdrawsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * There is no null check, so a null value from a provider is stored as it is.
   */
  public static void injectMErrorHandler(
      WithdrawListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      WithdrawListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      WithdrawListPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(WithdrawListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Stores the list reference itself, so the presenter and any other holder of the same provided
   * list share one set of contents.
   */
  public static void injectMWithdraws(
      WithdrawListPresenter instance, List<Withdraw> mWithdraws) {
    instance.mWithdraws = mWithdraws;
  }

  /**
   * Takes the raw RecyclerView.Adapter type, so any adapter subclass is accepted without generic
   * type checks.
   */
  public static void injectMAdapter(
      WithdrawListPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
