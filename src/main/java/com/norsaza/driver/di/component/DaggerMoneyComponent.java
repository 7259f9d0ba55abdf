/*
 * Builds the object graph for the money screen and hands its presenter to MoneyActivity. Unlike a
 * builder that takes the view directly, this one takes a MoneyModule whose provide methods supply
 * both the contract-typed model and the view. initialize wires the AppComponent forwarding
 * providers, the concrete model, the module providers and the presenter, in dependency order.
 * inject resolves the presenter, creating the whole chain on first use and reusing it on later
 * calls to the same component.
 */
package com.norsaza.driver.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.di.module.MoneyModule;
import com.norsaza.driver.di.module.MoneyModule_ProvideMoneyModelFactory;
import com.norsaza.driver.di.module.MoneyModule_ProvideMoneyViewFactory;
import com.norsaza.driver.mvp.contract.MoneyContract;
import com.norsaza.driver.mvp.model.MoneyModel;
import com.norsaza.driver.mvp.model.MoneyModel_Factory;
import com.norsaza.driver.mvp.presenter.MoneyPresenter;
import com.norsaza.driver.mvp.presenter.MoneyPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.MoneyActivity;
import com.norsaza.driver.mvp.ui.activity.MoneyActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for MoneyActivity,
 * written in the form dagger-compiler 2.16 gives it. Every @ActivityScope binding (module methods,
 * model, presenter) is held once per component through DoubleCheck; the application-wide
 * bindings come from the AppComponent provision methods.
 */
public final class DaggerMoneyComponent implements MoneyComponent {
  /**
   * Forwarding adapters over builder.appComponent; they fetch nothing until a factory calls get().
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * The concrete model, cached once per component and consumed only by the module's model
   * provider.
   */
  private Provider<MoneyModel> moneyModelProvider;

  /**
   * The contract-typed model comes from MoneyModule, which receives the cached MoneyModel
   * provider.
   */
  private Provider<MoneyContract.Model> provideMoneyModelProvider;

  /**
   * The view comes from the module alone, with no other dependency.
   */
  private Provider<MoneyContract.View> provideMoneyViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<MoneyPresenter> moneyPresenterProvider;

  /**
   * Private, so instances come only from Builder.build after both the module and the AppComponent
   * have been checked.
   */
  private DaggerMoneyComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the concrete Builder class, so callers set moneyModule and appComponent directly on
   * it.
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
    // Must come before the next line, because the module factory captures this provider reference
    // when it is created.
    this.moneyModelProvider = DoubleCheck.provider(MoneyModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Example: the first presenter get() triggers this provider, which calls the module with
    // moneyModelProvider; that builds one MoneyModel. Both results are then held for later calls.
    this.provideMoneyModelProvider = DoubleCheck.provider(MoneyModule_ProvideMoneyModelFactory.create(builder.moneyModule, moneyModelProvider));
    this.provideMoneyViewProvider = DoubleCheck.provider(MoneyModule_ProvideMoneyViewFactory.create(builder.moneyModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter receives the module-provided model and view rather than MoneyModel directly.
    // All six providers it takes must already be assigned.
    this.moneyPresenterProvider = DoubleCheck.provider(MoneyPresenter_Factory.create(provideMoneyModelProvider, provideMoneyViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MoneyActivity activity) {
    // Delegates to injectMoneyActivity and ignores the activity it returns.
    injectMoneyActivity(activity);
  }

  private MoneyActivity injectMoneyActivity(MoneyActivity instance) {
    // Creates the model and presenter on the first call; a later inject on this component sets the
    // same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, moneyPresenterProvider.get());
    return instance;
  }

  /**
   * The private constructor means builder() is the only way to obtain one.
   */
  public static final class Builder {
    private MoneyModule moneyModule;

    private AppComponent appComponent;

    private Builder() {}

    public MoneyComponent build() {
      // The module is checked before the AppComponent, so an empty builder fails with the message
      // naming MoneyModule.
      if (moneyModule == null) {
        throw new IllegalStateException(MoneyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoneyComponent(this);
    }

    public Builder moneyModule(MoneyModule moneyModule) {
      // A null module throws NullPointerException immediately; calling again replaces the earlier
      // module.
      this.moneyModule = Preconditions.checkNotNull(moneyModule);
      return this;
    }

    /**
     * Same null rule as moneyModule.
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
      // A null result throws NullPointerException with this message instead of reaching the model.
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
   * Read only by the presenter factory, as are the image-loader and app-manager adapters below.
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
