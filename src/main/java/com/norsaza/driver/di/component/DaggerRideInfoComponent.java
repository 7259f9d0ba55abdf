/*
 * Builds the object graph for RideInfoActivity and sets its presenter. The Builder requires a
 * RideInfoModule and an AppComponent. initialize wraps each needed AppComponent provision method
 * in a pass-through Provider, then chains the concrete model, the module's contract-typed model
 * and view, and finally the presenter, each cached by DoubleCheck. inject() gives the activity the
 * single cached presenter.
 */
package com.norsaza.driver.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.di.module.RideInfoModule;
import com.norsaza.driver.di.module.RideInfoModule_ProvideRideInfoModelFactory;
import com.norsaza.driver.di.module.RideInfoModule_ProvideRideInfoViewFactory;
import com.norsaza.driver.mvp.contract.RideInfoContract;
import com.norsaza.driver.mvp.model.RideInfoModel;
import com.norsaza.driver.mvp.model.RideInfoModel_Factory;
import com.norsaza.driver.mvp.presenter.RideInfoPresenter;
import com.norsaza.driver.mvp.presenter.RideInfoPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.RideInfoActivity;
import com.norsaza.driver.mvp.ui.activity.RideInfoActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for RideInfoActivity,
 * written in the form dagger-compiler 2.16 gives it. Every @ActivityScope binding (module methods,
 * model, presenter) is held once per component through DoubleCheck; the application-wide
 * bindings come from the AppComponent provision methods.
 */
public final class DaggerRideInfoComponent implements RideInfoComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  /**
   * Held in a field because the same adapter is passed to both the model factory and the presenter
   * factory.
   */
  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * The concrete model, cached. Its only consumer here is the module's model method below.
   */
  private Provider<RideInfoModel> rideInfoModelProvider;

  /**
   * The module method is handed the cached RideInfoModel. Its result is cached again, so later
   * gets reuse it instead of calling the module method a second time.
   */
  private Provider<RideInfoContract.Model> provideRideInfoModelProvider;

  /**
   * Depends only on the module instance and on no other provider.
   */
  private Provider<RideInfoContract.View> provideRideInfoViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached, so every get on this component returns the first presenter built.
   */
  private Provider<RideInfoPresenter> rideInfoPresenterProvider;

  private DaggerRideInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider is assigned before any factory that takes it, because factories capture the
    // field value at creation and would otherwise hold null. For example, rideInfoModelProvider
    // comes before the module model factory, and all six presenter inputs come before the
    // presenter.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.rideInfoModelProvider = DoubleCheck.provider(RideInfoModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.rideInfoModule is non-null here, because build refuses to construct the component
    // without it.
    this.provideRideInfoModelProvider = DoubleCheck.provider(RideInfoModule_ProvideRideInfoModelFactory.create(builder.rideInfoModule, rideInfoModelProvider));
    this.provideRideInfoViewProvider = DoubleCheck.provider(RideInfoModule_ProvideRideInfoViewFactory.create(builder.rideInfoModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter receives the module's contract-typed model and view providers, not
    // rideInfoModelProvider directly.
    this.rideInfoPresenterProvider = DoubleCheck.provider(RideInfoPresenter_Factory.create(provideRideInfoModelProvider, provideRideInfoViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(RideInfoActivity activity) {
    injectRideInfoActivity(activity);
  }

  private RideInfoActivity injectRideInfoActivity(RideInfoActivity instance) {
    // Only the presenter is set. Because of DoubleCheck, every activity injected through this
    // component gets the same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, rideInfoPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RideInfoModule rideInfoModule;

    private AppComponent appComponent;

    /**
     * Private, so builders come only from builder().
     */
    private Builder() {}

    public RideInfoComponent build() {
      // The module is checked before AppComponent, so a builder with neither set reports
      // RideInfoModule's name.
      if (rideInfoModule == null) {
        throw new IllegalStateException(RideInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRideInfoComponent(this);
    }

    public Builder rideInfoModule(RideInfoModule rideInfoModule) {
      // Null fails here at once with a NullPointerException, while a module that was never set
      // fails only at build, with an IllegalStateException.
      this.rideInfoModule = Preconditions.checkNotNull(rideInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.repositoryManager anew on every get and caches nothing. A null result
   * becomes a NullPointerException with the message below.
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

  /**
   * Same pass-through pattern; the error handler goes only to the presenter factory.
   */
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

  /**
   * Same pass-through pattern; the image loader is consumed only by the presenter factory.
   */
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

  /**
   * Same pass-through pattern for the app manager, which likewise goes only to the presenter
   * factory.
   */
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
