/*
 * Supplies a StartActivity with its presenter. A Builder takes the StartModule and the
 * AppComponent, and build() stops with IllegalStateException if either is missing. The constructor
 * calls initialize once to connect a memoized concrete model, the module's memoized model and
 * view, and a memoized presenter that also draws on the AppComponent's error handler, app manager,
 * image loader and Application. inject() takes the presenter from its provider and places it in
 * mPresenter. The AppComponent adapters fetch on every get(), while the memoized providers build
 * at most once per component.
 */
package com.norsaza.driver.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.di.module.StartModule;
import com.norsaza.driver.di.module.StartModule_ProvideStartModelFactory;
import com.norsaza.driver.di.module.StartModule_ProvideStartViewFactory;
import com.norsaza.driver.mvp.contract.StartContract;
import com.norsaza.driver.mvp.model.StartModel;
import com.norsaza.driver.mvp.model.StartModel_Factory;
import com.norsaza.driver.mvp.presenter.StartPresenter;
import com.norsaza.driver.mvp.presenter.StartPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.StartActivity;
import com.norsaza.driver.mvp.ui.activity.StartActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for StartActivity,
 * written in the form dagger-compiler 2.16 gives it. Every @ActivityScope binding (module methods,
 * model, presenter) is held once per component through DoubleCheck; the application-wide
 * bindings come from the AppComponent provision methods.
 */
public final class DaggerStartComponent implements StartComponent {
  /**
   * Non-caching adapter for repositoryManager(); only the model factory uses it.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  /**
   * Gson adapter given to the model only; StartPresenter_Factory receives no Gson.
   */
  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  /**
   * The same adapter object reaches both the model and the presenter factories.
   */
  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized concrete model, consumed by the module's model method.
   */
  private Provider<StartModel> startModelProvider;

  /**
   * What the module returns as the contract Model; the presenter is given this provider.
   */
  private Provider<StartContract.Model> provideStartModelProvider;

  /**
   * View from the module instance alone, cached after the first get().
   */
  private Provider<StartContract.View> provideStartViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  /**
   * The first get() builds the presenter and every memoized object it needs; later calls return
   * the cached one.
   */
  private Provider<StartPresenter> startPresenterProvider;

  /**
   * Reached only from Builder.build(), after both null checks.
   */
  private DaggerStartComponent(Builder builder) {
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
    this.startModelProvider = DoubleCheck.provider(StartModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Receives the memoized model provider, so the module method is always handed the same
    // StartModel.
    this.provideStartModelProvider = DoubleCheck.provider(StartModule_ProvideStartModelFactory.create(builder.startModule, startModelProvider));
    // The view factory takes only the module, so the view is whatever the module's method returns.
    this.provideStartViewProvider = DoubleCheck.provider(StartModule_ProvideStartViewFactory.create(builder.startModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    // Argument order is model, view, error handler, app manager, image loader, Application,
    // matching StartPresenter_Factory.create; it differs from the order the other components use.
    this.startPresenterProvider = DoubleCheck.provider(StartPresenter_Factory.create(provideStartModelProvider, provideStartViewProvider, rxErrorHandlerProvider, appManagerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(StartActivity activity) {
    // Delegates to the helper below, which returns the activity it was given.
    injectStartActivity(activity);
  }

  private StartActivity injectStartActivity(StartActivity instance) {
    // On the first call this resolves the whole chain; a null from any AppComponent method throws
    // NullPointerException here, before mPresenter is set.
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters are required, in any order. null is rejected at once with NullPointerException,
   * and a setter never called makes build() throw IllegalStateException.
   */
  public static final class Builder {
    private StartModule startModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call yields a new component whose memoized providers, and so whose presenter, are its
     * own.
     */
    public StartComponent build() {
      if (startModule == null) {
        throw new IllegalStateException(StartModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStartComponent(this);
    }

    public Builder startModule(StartModule startModule) {
      // Calling again replaces the stored module; the last value before build() is used.
      this.startModule = Preconditions.checkNotNull(startModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Template for all adapters below: keep the AppComponent, forward get() to one provision method,
   * and turn a null result into NullPointerException with the message. Results are not cached.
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
