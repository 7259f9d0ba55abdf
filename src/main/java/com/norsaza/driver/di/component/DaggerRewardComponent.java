/*
 * Builds the object graph for RewardActivity: its presenter, a RecyclerView layout manager and an
 * adapter. Builder collects a RewardModule and an AppComponent, and build() requires both;
 * initialize() then chains the providers. Application-wide services are read from the AppComponent
 * through adapters that reject null. The module bindings, model and presenter are cached per
 * component with DoubleCheck. Because of that caching, the presenter and the adapter share one
 * reward list, and the activity gets the same adapter the presenter holds. inject() fills three
 * activity fields from these providers.
 */
package com.norsaza.driver.di.component;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.di.module.RewardModule;
import com.norsaza.driver.di.module.RewardModule_ProvideLayoutManagerFactory;
import com.norsaza.driver.di.module.RewardModule_ProvideRewardAdapterFactory;
import com.norsaza.driver.di.module.RewardModule_ProvideRewardListFactory;
import com.norsaza.driver.di.module.RewardModule_ProvideRewardModelFactory;
import com.norsaza.driver.di.module.RewardModule_ProvideRewardViewFactory;
import com.norsaza.driver.mvp.contract.RewardContract;
import com.norsaza.driver.mvp.model.RewardModel;
import com.norsaza.driver.mvp.model.RewardModel_Factory;
import com.norsaza.driver.mvp.model.entity.Reward;
import com.norsaza.driver.mvp.presenter.RewardPresenter;
import com.norsaza.driver.mvp.presenter.RewardPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.RewardActivity;
import com.norsaza.driver.mvp.ui.activity.RewardActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for RewardActivity,
 * written in the form dagger-compiler 2.16 gives it. Every @ActivityScope binding (module methods,
 * model, presenter) is held once per component through DoubleCheck; the application-wide
 * bindings come from the AppComponent provision methods.
 */
public final class DaggerRewardComponent implements RewardComponent {
  /**
   * Adapter provider with no cache; each get() calls the AppComponent.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached concrete model, wrapped by the contract Model binding so both give one RewardModel per
   * component.
   */
  private Provider<RewardModel> rewardModelProvider;

  private Provider<RewardContract.Model> provideRewardModelProvider;

  private Provider<RewardContract.View> provideRewardViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached reward list. Both the adapter factory and the presenter factory take this provider, so
   * they receive the same List object.
   */
  private Provider<List<Reward>> provideRewardListProvider;

  /**
   * Cached adapter built from the shared list. The presenter and the activity both receive this
   * one instance.
   */
  private Provider<RecyclerView.Adapter> provideRewardAdapterProvider;

  private Provider<RewardPresenter> rewardPresenterProvider;

  /**
   * Used only by inject(); nothing else in the graph depends on the layout manager.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Private; only Builder.build() calls it, after both dependencies have been checked for null.
   */
  private DaggerRewardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. The list must be set before the adapter, and the
   * list and adapter before the presenter. Reordering would pass a null provider into a factory.
   * The layout manager comes last because no other provider uses it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.rewardModelProvider = DoubleCheck.provider(RewardModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideRewardModelProvider = DoubleCheck.provider(RewardModule_ProvideRewardModelFactory.create(builder.rewardModule, rewardModelProvider));
    this.provideRewardViewProvider = DoubleCheck.provider(RewardModule_ProvideRewardViewFactory.create(builder.rewardModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.provideRewardListProvider = DoubleCheck.provider(RewardModule_ProvideRewardListFactory.create(builder.rewardModule));
    this.provideRewardAdapterProvider = DoubleCheck.provider(RewardModule_ProvideRewardAdapterFactory.create(builder.rewardModule, provideRewardListProvider));
    // Eight providers in the presenter factory's order: contract Model, View, RxErrorHandler,
    // Application, ImageLoader, AppManager, reward list, adapter.
    this.rewardPresenterProvider = DoubleCheck.provider(RewardPresenter_Factory.create(provideRewardModelProvider, provideRewardViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideRewardListProvider, provideRewardAdapterProvider));
    this.provideLayoutManagerProvider = DoubleCheck.provider(RewardModule_ProvideLayoutManagerFactory.create(builder.rewardModule));
  }

  @Override
  public void inject(RewardActivity activity) {
    injectRewardActivity(activity);
  }

  private RewardActivity injectRewardActivity(RewardActivity instance) {
    // Getting the presenter first creates and caches the list and adapter. The adapter lookup two
    // lines below then returns that same cached object.
    BaseActivity_MembersInjector.injectMPresenter(instance, rewardPresenterProvider.get());
    // A new LayoutManager is created on the first inject only; a second inject on the same
    // component reuses it.
    RewardActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    RewardActivity_MembersInjector.injectMAdapter(instance, provideRewardAdapterProvider.get());
    return instance;
  }

  /**
   * Both setters throw NullPointerException on null, and build() throws IllegalStateException for
   * anything never set.
   */
  public static final class Builder {
    private RewardModule rewardModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent. Each build() yields a separate component, so
     * the list, adapter and presenter are not shared between components.
     */
    public RewardComponent build() {
      if (rewardModule == null) {
        throw new IllegalStateException(RewardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRewardComponent(this);
    }

    public Builder rewardModule(RewardModule rewardModule) {
      this.rewardModule = Preconditions.checkNotNull(rewardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Maps AppComponent.repositoryManager() to a Provider; the same adapter shape repeats for each
   * application-wide binding below.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent throws NullPointerException with this message instead of
      // flowing into the model or presenter.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
