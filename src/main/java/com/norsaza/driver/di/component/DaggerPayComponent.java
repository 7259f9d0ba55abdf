/*
 * Builds the object graph for the payment screen and hands its presenter to PayActivity. The
 * builder takes a PayModule, whose provide methods supply the contract-typed model (backed by the
 * concrete PayModel) and the view, plus the AppComponent for shared services. initialize assigns
 * providers in dependency order, caching every model, module and presenter binding. inject
 * resolves the presenter, building the chain on first use and reusing it on later calls to the
 * same component.
 */
package com.norsaza.driver.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.di.module.PayModule;
import com.norsaza.driver.di.module.PayModule_ProvidePayModelFactory;
import com.norsaza.driver.di.module.PayModule_ProvidePayViewFactory;
import com.norsaza.driver.mvp.contract.PayContract;
import com.norsaza.driver.mvp.model.PayModel;
import com.norsaza.driver.mvp.model.PayModel_Factory;
import com.norsaza.driver.mvp.presenter.PayPresenter;
import com.norsaza.driver.mvp.presenter.PayPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.PayActivity;
import com.norsaza.driver.mvp.ui.activity.PayActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for PayActivity,
 * written in the form dagger-compiler 2.16 gives it. Every @ActivityScope binding (module methods,
 * model, presenter) is held once per component through DoubleCheck; the application-wide
 * bindings come from the AppComponent provision methods.
 */
public final class DaggerPayComponent implements PayComponent {
  /**
   * Forwarding adapters over builder.appComponent; each calls into the AppComponent only when
   * get() is invoked.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * The concrete model, cached per component and read only through the module's model provider.
   */
  private Provider<PayModel> payModelProvider;

  /**
   * The contract-typed model, produced by PayModule from the cached PayModel provider.
   */
  private Provider<PayContract.Model> providePayModelProvider;

  /**
   * The view, produced by PayModule with no other dependency.
   */
  private Provider<PayContract.View> providePayViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<PayPresenter> payPresenterProvider;

  /**
   * Private, so instances come only from Builder.build after both required inputs have been
   * checked.
   */
  private DaggerPayComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the concrete Builder, so callers set payModule and appComponent on it directly.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked suppression applies to the whole wiring method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Must be set before the next line, whose module factory keeps this provider reference from
    // the moment it is created.
    this.payModelProvider = DoubleCheck.provider(PayModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Example: the first presenter get() calls this provider, which asks the module for the model
    // and passes payModelProvider; that builds a single PayModel. Both results are then held.
    this.providePayModelProvider = DoubleCheck.provider(PayModule_ProvidePayModelFactory.create(builder.payModule, payModelProvider));
    this.providePayViewProvider = DoubleCheck.provider(PayModule_ProvidePayViewFactory.create(builder.payModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter gets the module-provided model and view; every provider it is given must
    // already be assigned above.
    this.payPresenterProvider = DoubleCheck.provider(PayPresenter_Factory.create(providePayModelProvider, providePayViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(PayActivity activity) {
    // Delegates to injectPayActivity and ignores the activity it returns.
    injectPayActivity(activity);
  }

  private PayActivity injectPayActivity(PayActivity instance) {
    // The first call creates the model and presenter; later injections through this component
    // receive the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, payPresenterProvider.get());
    return instance;
  }

  /**
   * The private constructor means builder() is the only way to create one.
   */
  public static final class Builder {
    private PayModule payModule;

    private AppComponent appComponent;

    private Builder() {}

    public PayComponent build() {
      // The module is checked first, so a builder missing both inputs reports PayModule.
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    public Builder payModule(PayModule payModule) {
      // A null module throws NullPointerException immediately; a later call overwrites the earlier
      // module.
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    /**
     * Same null rule as payModule.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent.repositoryManager() on each get() without caching.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws NullPointerException with this message instead of reaching PayModel.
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
   * Read only by the presenter factory, as are the image-loader and app-manager adapters.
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
