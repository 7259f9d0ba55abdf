/*
 * Builds the dependency graph behind ShowCodeActivity and injects its presenter. Callers must give
 * the Builder a ShowCodeModule and an AppComponent before build(), which throws if either is
 * absent. initialize then chains AppComponent adapter providers into the ShowCodeModel factory,
 * passes that through the module to get the contract model, takes the view from the module, and
 * combines everything in the presenter factory. Construction is lazy and happens on the first
 * inject; scoped providers keep the presenter, model and view alive for the life of the component.
 */
package com.norsaza.driver.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.di.module.ShowCodeModule;
import com.norsaza.driver.di.module.ShowCodeModule_ProvideShowCodeModelFactory;
import com.norsaza.driver.di.module.ShowCodeModule_ProvideShowCodeViewFactory;
import com.norsaza.driver.mvp.contract.ShowCodeContract;
import com.norsaza.driver.mvp.model.ShowCodeModel;
import com.norsaza.driver.mvp.model.ShowCodeModel_Factory;
import com.norsaza.driver.mvp.presenter.ShowCodePresenter;
import com.norsaza.driver.mvp.presenter.ShowCodePresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.ShowCodeActivity;
import com.norsaza.driver.mvp.ui.activity.ShowCodeActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for ShowCodeActivity,
 * written in the form dagger-compiler 2.16 gives it. Every @ActivityScope binding (module methods,
 * model, presenter) is held once per component through DoubleCheck; the application-wide
 * bindings come from the AppComponent provision methods.
 */
public final class DaggerShowCodeComponent implements ShowCodeComponent {
  /**
   * Thin adapter: each get() calls AppComponent.repositoryManager() again and holds no result of
   * its own.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Concrete model, built once per component from the repository manager, Gson and Application
   * adapters.
   */
  private Provider<ShowCodeModel> showCodeModelProvider;

  /**
   * Contract-typed model that the module derives from showCodeModelProvider; the presenter factory
   * consumes this one, not the concrete provider.
   */
  private Provider<ShowCodeContract.Model> provideShowCodeModelProvider;

  /**
   * Depends only on the module instance, so it never reaches into AppComponent.
   */
  private Provider<ShowCodeContract.View> provideShowCodeViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  /**
   * Like the other adapter fields, this is assigned once in initialize and then read only by the
   * presenter factory.
   */
  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Read by inject; its first get() pulls in every other provider of this component.
   */
  private Provider<ShowCodePresenter> showCodePresenterProvider;

  /**
   * Private, so build() with its two null checks is the only way to obtain a component.
   */
  private DaggerShowCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignment matters: a factory's create call reads the provider fields that exist
   * at that moment. The model depends on three adapters, the module model binding on the model,
   * and the presenter on the two module bindings plus four adapters. Reordering these lines would
   * pass null providers into the factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.showCodeModelProvider = DoubleCheck.provider(ShowCodeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideShowCodeModelProvider = DoubleCheck.provider(ShowCodeModule_ProvideShowCodeModelFactory.create(builder.showCodeModule, showCodeModelProvider));
    this.provideShowCodeViewProvider = DoubleCheck.provider(ShowCodeModule_ProvideShowCodeViewFactory.create(builder.showCodeModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // applicationProvider appears in both the model and presenter factories, so both share a
    // single adapter object.
    this.showCodePresenterProvider = DoubleCheck.provider(ShowCodePresenter_Factory.create(provideShowCodeModelProvider, provideShowCodeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ShowCodeActivity activity) {
    injectShowCodeActivity(activity);
  }

  private ShowCodeActivity injectShowCodeActivity(ShowCodeActivity instance) {
    // Each call asks the scoped presenter provider. The first call constructs the presenter, and
    // every later call on this component injects that same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, showCodePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShowCodeModule showCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent, so with both missing the exception names
     * ShowCodeModule.
     */
    public ShowCodeComponent build() {
      if (showCodeModule == null) {
        throw new IllegalStateException(ShowCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowCodeComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException; the later IllegalStateException in build
     * covers only the case where this setter is skipped.
     */
    public Builder showCodeModule(ShowCodeModule showCodeModule) {
      this.showCodeModule = Preconditions.checkNotNull(showCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * get() wraps the AppComponent call in checkNotNull, so a null from AppComponent becomes a
   * NullPointerException with the message below at the moment the model or presenter is built.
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
