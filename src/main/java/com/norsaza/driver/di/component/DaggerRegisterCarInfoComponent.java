/*
 * Builds the object graph for RegisterCarInfoFragment and places a presenter into it. A caller
 * gets a Builder, supplies a RegisterCarInfoModule and an AppComponent, and build() runs
 * initialize, which chains providers in dependency order. AppComponent adapters feed the model
 * factory, the model and the module feed the contract Model and View providers, and those plus
 * more adapters feed the presenter factory. inject pulls the presenter from the end of that chain.
 * Nothing is constructed at build time, so AppComponent lookups and module calls first happen
 * during the first inject.
 */
package com.norsaza.driver.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseFragment_MembersInjector;
import com.norsaza.driver.di.module.RegisterCarInfoModule;
import com.norsaza.driver.di.module.RegisterCarInfoModule_ProvideRegisterCarInfoModelFactory;
import com.norsaza.driver.di.module.RegisterCarInfoModule_ProvideRegisterCarInfoViewFactory;
import com.norsaza.driver.mvp.contract.RegisterCarInfoContract;
import com.norsaza.driver.mvp.model.RegisterCarInfoModel;
import com.norsaza.driver.mvp.model.RegisterCarInfoModel_Factory;
import com.norsaza.driver.mvp.presenter.RegisterCarInfoPresenter;
import com.norsaza.driver.mvp.presenter.RegisterCarInfoPresenter_Factory;
import com.norsaza.driver.mvp.ui.fragment.RegisterCarInfoFragment;
import com.norsaza.driver.mvp.ui.fragment.RegisterCarInfoFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for RegisterCarInfoFragment,
 * written in the form dagger-compiler 2.16 gives it. Every @FragmentScope binding (module methods,
 * model, presenter) is held once per component through DoubleCheck; the application-wide
 * bindings come from the AppComponent provision methods.
 */
public final class DaggerRegisterCarInfoComponent implements RegisterCarInfoComponent {
  /**
   * Adapter over AppComponent.repositoryManager() with no caching, so every get() asks the
   * AppComponent again.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached concrete model: the first get() builds it from the repository manager, Gson and
   * Application adapters, and every later get() returns that same instance.
   */
  private Provider<RegisterCarInfoModel> registerCarInfoModelProvider;

  /**
   * Exposes the model as the contract type through the module's provide method; the cache means
   * the module method runs at most once per component.
   */
  private Provider<RegisterCarInfoContract.Model> provideRegisterCarInfoModelProvider;

  private Provider<RegisterCarInfoContract.View> provideRegisterCarInfoViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached presenter, so several fragments injected by the same component all receive one
   * presenter instance.
   */
  private Provider<RegisterCarInfoPresenter> registerCarInfoPresenterProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked both
   * inputs.
   */
  private DaggerRegisterCarInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers without creating any object. Order matters because each factory captures the
   * current value of the fields passed to it: if the contract Model provider were made before
   * registerCarInfoModelProvider was assigned, it would hold null and fail on first use. Builder
   * fields are read only here, so changing the builder later does not affect this component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the three AppComponent lookups for the model happen once, on first demand,
    // rather than on each get().
    this.registerCarInfoModelProvider = DoubleCheck.provider(RegisterCarInfoModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideRegisterCarInfoModelProvider = DoubleCheck.provider(RegisterCarInfoModule_ProvideRegisterCarInfoModelFactory.create(builder.registerCarInfoModule, registerCarInfoModelProvider));
    this.provideRegisterCarInfoViewProvider = DoubleCheck.provider(RegisterCarInfoModule_ProvideRegisterCarInfoViewFactory.create(builder.registerCarInfoModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Built last because it needs six providers from above, passed in the order model, view, error
    // handler, application, image loader, app manager.
    this.registerCarInfoPresenterProvider = DoubleCheck.provider(RegisterCarInfoPresenter_Factory.create(provideRegisterCarInfoModelProvider, provideRegisterCarInfoViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Only the presenter field is set. The first call pulls the whole chain: presenter factory, then
   * the contract Model, then the module, then RegisterCarInfoModel with repository manager, Gson
   * and Application; later calls reuse every cached object.
   */
  @Override
  public void inject(RegisterCarInfoFragment fragment) {
    injectRegisterCarInfoFragment(fragment);
  }

  private RegisterCarInfoFragment injectRegisterCarInfoFragment(RegisterCarInfoFragment instance) {
    // A null from any AppComponent method reached along the chain throws NullPointerException
    // here, so a faulty AppComponent shows up at injection, not at build().
    BaseFragment_MembersInjector.injectMPresenter(instance, registerCarInfoPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private RegisterCarInfoModule registerCarInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither input set the message names
     * RegisterCarInfoModule. Each call makes a fresh component with its own cached model and
     * presenter.
     */
    public RegisterCarInfoComponent build() {
      if (registerCarInfoModule == null) {
        throw new IllegalStateException(RegisterCarInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterCarInfoComponent(this);
    }

    public Builder registerCarInfoModule(RegisterCarInfoModule registerCarInfoModule) {
      // Null is refused at once with NullPointerException, so build() only ever sees a field that
      // was never set, never one set to null.
      this.registerCarInfoModule = Preconditions.checkNotNull(registerCarInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent.repositoryManager() on every call; the other adapter classes below
   * follow the same pattern for their own method.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null result into a NullPointerException with this message instead of passing null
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
   * Used by both the model factory and the presenter factory, unlike the other adapters, which
   * each feed only one of them.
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
   * Its only consumer is the presenter factory; it is called once, when the cached presenter is
   * first created.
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
