/*
 * Dagger factory for RewardPresenter: get() builds the presenter with the model and view from
 * their providers, then assigns the six field dependencies through the static setters of
 * RewardPresenter_MembersInjector. These include the reward list and the RecyclerView adapter.
 * Field injection happens after construction, so the constructor sees none of these fields, while
 * onCreate and getRewardList use them. create only wraps the providers, and newRewardPresenter
 * returns a presenter with no fields injected.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.contract.RewardContract;
import com.norsaza.driver.mvp.model.entity.Reward;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RewardPresenter_Factory implements Factory<RewardPresenter> {
  private final Provider<RewardContract.Model> modelProvider;

  private final Provider<RewardContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The presenter notifies the adapter from mAdapterProvider using positions in this list, so
   * these two bindings must describe the same data for those notifications to be correct.
   */
  private final Provider<List<Reward>> mRewardsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public RewardPresenter_Factory(
      Provider<RewardContract.Model> modelProvider,
      Provider<RewardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Reward>> mRewardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRewardsProvider = mRewardsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Each call constructs a new presenter and reads every provider once; which list and adapter
   * instances arrive depends on how those providers are bound.
   */
  @Override
  public RewardPresenter get() {
    RewardPresenter instance = new RewardPresenter(modelProvider.get(), rootViewProvider.get());
    RewardPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RewardPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RewardPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RewardPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    RewardPresenter_MembersInjector.injectMRewards(instance, mRewardsProvider.get());
    RewardPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static RewardPresenter_Factory create(
      Provider<RewardContract.Model> modelProvider,
      Provider<RewardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Reward>> mRewardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new RewardPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRewardsProvider, mAdapterProvider);
  }

  /**
   * The reward list, adapter and other injected fields stay null here, so a refresh through
   * getRewardList would fail on mRewards until they are injected.
   */
  public static RewardPresenter newRewardPresenter(RewardContract.Model model, RewardContract.View rootView) {
    return new RewardPresenter(model, rootView);
  }
}
