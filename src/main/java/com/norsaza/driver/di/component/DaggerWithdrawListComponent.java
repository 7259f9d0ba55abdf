/*
 * Builds the object graph for the withdraw-list screen and injects it into WithdrawListActivity.
 * The Builder collects a WithdrawListModule and an AppComponent, and the constructor wires every
 * provider once in initialize. App-wide services reach the graph through small nested adapter
 * classes, and screen-level bindings are wrapped in DoubleCheck. inject then pulls the presenter,
 * layout manager and adapter from those providers and writes them into the activity. The adapter
 * binding and the presenter factory both read the single cached reward-list provider, so within
 * one component they share one List instance.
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
import com.norsaza.driver.di.module.WithdrawListModule;
import com.norsaza.driver.di.module.WithdrawListModule_ProvideLayoutManagerFactory;
import com.norsaza.driver.di.module.WithdrawListModule_ProvideRewardListFactory;
import com.norsaza.driver.di.module.WithdrawListModule_ProvideWithdrawAdapterFactory;
import com.norsaza.driver.di.module.WithdrawListModule_ProvideWithdrawListModelFactory;
import com.norsaza.driver.di.module.WithdrawListModule_ProvideWithdrawListViewFactory;
import com.norsaza.driver.mvp.contract.WithdrawListContract;
import com.norsaza.driver.mvp.model.WithdrawListModel;
import com.norsaza.driver.mvp.model.WithdrawListModel_Factory;
import com.norsaza.driver.mvp.model.entity.Withdraw;
import com.norsaza.driver.mvp.presenter.WithdrawListPresenter;
import com.norsaza.driver.mvp.presenter.WithdrawListPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.WithdrawListActivity;
import com.norsaza.driver.mvp.ui.activity.WithdrawListActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for WithdrawListActivity,
 * written in the form dagger-compiler 2.16 gives it. Every @ActivityScope binding (module methods,
 * model, presenter) is held once per component through DoubleCheck; the application-wide
 * bindings come from the AppComponent provision methods.
 */
public final class DaggerWithdrawListComponent implements WithdrawListComponent {
  /**
   * The AppComponent adapter fields do no caching of their own. Each get asks the AppComponent
   * again, so whether the same object comes back is up to the AppComponent.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * This provider is cached and builds WithdrawListModel from the repository manager, Gson and
   * Application providers on its first get.
   */
  private Provider<WithdrawListModel> withdrawListModelProvider;

  /**
   * The module method for the Model contract is fed from withdrawListModelProvider, so the
   * concrete model is created before the contract binding resolves.
   */
  private Provider<WithdrawListContract.Model> provideWithdrawListModelProvider;

  private Provider<WithdrawListContract.View> provideWithdrawListViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  /**
   * Both provideWithdrawAdapterProvider and the presenter factory are given this one cached
   * provider, so they receive the same list object.
   */
  private Provider<List<Withdraw>> provideRewardListProvider;

  private Provider<RecyclerView.Adapter> provideWithdrawAdapterProvider;

  private Provider<WithdrawListPresenter> withdrawListPresenterProvider;

  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * The constructor is private, so the only way in is Builder.build, which first checks that both
   * inputs are set.
   */
  private DaggerWithdrawListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck.provider creates the value lazily on its first get and returns that same
    // instance afterwards, using a lock so that concurrent first calls still create only one.
    this.withdrawListModelProvider = DoubleCheck.provider(WithdrawListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideWithdrawListModelProvider = DoubleCheck.provider(WithdrawListModule_ProvideWithdrawListModelFactory.create(builder.withdrawListModule, withdrawListModelProvider));
    this.provideWithdrawListViewProvider = DoubleCheck.provider(WithdrawListModule_ProvideWithdrawListViewFactory.create(builder.withdrawListModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.provideRewardListProvider = DoubleCheck.provider(WithdrawListModule_ProvideRewardListFactory.create(builder.withdrawListModule));
    this.provideWithdrawAdapterProvider = DoubleCheck.provider(WithdrawListModule_ProvideWithdrawAdapterFactory.create(builder.withdrawListModule, provideRewardListProvider));
    // The presenter factory takes eight providers, but nothing is built yet. The model, view, list
    // and adapter are created only on the presenter's first get, which happens during injection.
    this.withdrawListPresenterProvider = DoubleCheck.provider(WithdrawListPresenter_Factory.create(provideWithdrawListModelProvider, provideWithdrawListViewProvider, rxErrorHandlerProvider, appManagerProvider, imageLoaderProvider, applicationProvider, provideRewardListProvider, provideWithdrawAdapterProvider));
    this.provideLayoutManagerProvider = DoubleCheck.provider(WithdrawListModule_ProvideLayoutManagerFactory.create(builder.withdrawListModule));
  }

  @Override
  public void inject(WithdrawListActivity activity) {
    injectWithdrawListActivity(activity);
  }

  /**
   * The presenter is resolved first, which triggers the model, view, list and adapter factories it
   * depends on. The adapter written into the activity comes from the same cached provider handed
   * to the presenter factory, so a second request creates nothing new.
   */
  private WithdrawListActivity injectWithdrawListActivity(WithdrawListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, withdrawListPresenterProvider.get());
    WithdrawListActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    WithdrawListActivity_MembersInjector.injectMAdapter(instance, provideWithdrawAdapterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once, and build rejects a builder where either setter was never
   * called.
   */
  public static final class Builder {
    private WithdrawListModule withdrawListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent. If neither was set, the exception message
     * names WithdrawListModule.
     */
    public WithdrawListComponent build() {
      if (withdrawListModule == null) {
        throw new IllegalStateException(WithdrawListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawListComponent(this);
    }

    public Builder withdrawListModule(WithdrawListModule withdrawListModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a bad argument fails
      // here rather than later, when build runs.
      this.withdrawListModule = Preconditions.checkNotNull(withdrawListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested adapter forwards get to one AppComponent provision method and throws
   * NullPointerException with the shown message if that method returns null.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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
}
