/*
 * Builds the object graph for RegisterResultActivity and injects its presenter. A Builder receives
 * a RegisterResultModule and an AppComponent, and build() calls initialize to connect the
 * providers: AppComponent adapters supply the model factory, the module wraps that model as the
 * contract Model and supplies the View, and these with the remaining adapters supply the presenter
 * factory. inject takes the presenter from the end of that chain. Nothing is instantiated or
 * looked up in the AppComponent until the first inject asks for the presenter.
 */
package com.norsaza.driver.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.di.module.RegisterResultModule;
import com.norsaza.driver.di.module.RegisterResultModule_ProvideRegisterResultModelFactory;
import com.norsaza.driver.di.module.RegisterResultModule_ProvideRegisterResultViewFactory;
import com.norsaza.driver.mvp.contract.RegisterResultContract;
import com.norsaza.driver.mvp.model.RegisterResultModel;
import com.norsaza.driver.mvp.model.RegisterResultModel_Factory;
import com.norsaza.driver.mvp.presenter.RegisterResultPresenter;
import com.norsaza.driver.mvp.presenter.RegisterResultPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.RegisterResultActivity;
import com.norsaza.driver.mvp.ui.activity.RegisterResultActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for RegisterResultActivity,
 * written in the form dagger-compiler 2.16 gives it. Every @ActivityScope binding (module methods,
 * model, presenter) is held once per component through DoubleCheck; the application-wide
 * bindings come from the AppComponent provision methods.
 */
public final class DaggerRegisterResultComponent implements RegisterResultComponent {
  /**
   * Adapter that calls AppComponent.repositoryManager() on every get(); nothing is stored.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Keeps one RegisterResultModel per component: made on the first get() from repository manager,
   * Gson and Application, and reused after that.
   */
  private Provider<RegisterResultModel> registerResultModelProvider;

  /**
   * Yields the model as the contract type via the module's provide method, which the cache limits
   * to one call.
   */
  private Provider<RegisterResultContract.Model> provideRegisterResultModelProvider;

  private Provider<RegisterResultContract.View> provideRegisterResultViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Single cached presenter, shared by every activity this component injects.
   */
  private Provider<RegisterResultPresenter> registerResultPresenterProvider;

  /**
   * Only Builder.build() reaches this, after it has checked that both inputs are present.
   */
  private DaggerRegisterResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers and constructs nothing else. Because each factory captures the field values
   * passed in, a provider must be assigned before the factory that uses it; swapping the model and
   * contract-Model steps would leave a null provider that fails on first use. The builder is
   * consulted here only, so later edits to it have no effect.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The cache makes repositoryManager(), gson() and application() be called once for the model,
    // on demand.
    this.registerResultModelProvider = DoubleCheck.provider(RegisterResultModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideRegisterResultModelProvider = DoubleCheck.provider(RegisterResultModule_ProvideRegisterResultModelFactory.create(builder.registerResultModule, registerResultModelProvider));
    this.provideRegisterResultViewProvider = DoubleCheck.provider(RegisterResultModule_ProvideRegisterResultViewFactory.create(builder.registerResultModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Comes last as it depends on six providers above, given as model, view, error handler,
    // application, image loader, app manager.
    this.registerResultPresenterProvider = DoubleCheck.provider(RegisterResultPresenter_Factory.create(provideRegisterResultModelProvider, provideRegisterResultViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Sets nothing but the presenter. The first call triggers presenter creation, which pulls the
   * contract Model and View from the module and creates RegisterResultModel; afterward only cached
   * objects are returned.
   */
  @Override
  public void inject(RegisterResultActivity activity) {
    injectRegisterResultActivity(activity);
  }

  private RegisterResultActivity injectRegisterResultActivity(RegisterResultActivity instance) {
    // A null from an AppComponent method on this path throws NullPointerException here, so the
    // fault surfaces at injection instead of at build().
    BaseActivity_MembersInjector.injectMPresenter(instance, registerResultPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs until build(); setting one again replaces the earlier value.
   */
  public static final class Builder {
    private RegisterResultModule registerResultModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Because the module is checked first, missing both inputs gives a message naming
     * RegisterResultModule. Each call returns a new component with its own cached presenter and
     * model.
     */
    public RegisterResultComponent build() {
      if (registerResultModule == null) {
        throw new IllegalStateException(RegisterResultModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterResultComponent(this);
    }

    public Builder registerResultModule(RegisterResultModule registerResultModule) {
      this.registerResultModule = Preconditions.checkNotNull(registerResultModule);
      return this;
    }

    /**
     * Null fails here with NullPointerException, so build() only has to detect a setter that was
     * never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to AppComponent.repositoryManager(); the adapters below follow the same
   * pattern for their own methods.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null result into NullPointerException with this message rather than passing null
      // into the model.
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

  /**
   * The one adapter shared by two consumers: the model factory and the presenter factory.
   */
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

  /**
   * Read only by the presenter factory, so it runs once, when the cached presenter is first built.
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
