/*
 * Dagger members injector that fills RewardPresenter's six package-private @Inject fields.
 * injectMembers reads one value from each stored provider and passes it to the matching static
 * setter. RewardPresenter_Factory calls those same setters after construction, so both paths leave
 * the presenter in the same state. The setters assign the fields directly, which works because
 * this class is in the presenter's package.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.Reward;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RewardPresenter_MembersInjector implements MembersInjector<RewardPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<Reward>> mRewardsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public RewardPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Reward>> mRewardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRewardsProvider = mRewardsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<RewardPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Reward>> mRewardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new RewardPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRewardsProvider, mAdapterProvider);
  }

  /**
   * Every provider is read on each call, so injecting an instance again replaces all six fields.
   * That includes swapping mRewards for whatever list the provider returns at that time.
   */
  @Override
  public void injectMembers(RewardPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMRewards(instance, mRewardsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(RewardPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(RewardPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(RewardPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(RewardPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Assigns the list that the presenter clears, appends to and edits by index; the presenter keeps
   * this reference and never creates its own list.
   */
  public static void injectMRewards(RewardPresenter instance, List<Reward> mRewards) {
    instance.mRewards = mRewards;
  }

  /**
   * Assigns the adapter that receives the presenter's item-changed, range-inserted and full
   * data-set notifications.
   */
  public static void injectMAdapter(RewardPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
