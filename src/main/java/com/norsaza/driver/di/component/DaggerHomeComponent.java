/*
 * Assembles the presenter for HomeFragment and fills the fragment's injected fields. The Builder
 * takes the view instance and an AppComponent, and build() rejects either one if it is missing.
 * initialize wires stateless AppComponent adapters into a DoubleCheck-wrapped model and presenter,
 * so each is made once per component. injectHomeFragment sets the base-class presenter and then a
 * Gson field declared on HomeFragment itself. That Gson comes through the same adapter the model
 * uses.
 */
package com.norsaza.driver.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseFragment_MembersInjector;
import com.norsaza.driver.mvp.contract.HomeContract;
import com.norsaza.driver.mvp.model.HomeModel;
import com.norsaza.driver.mvp.model.HomeModel_Factory;
import com.norsaza.driver.mvp.presenter.HomePresenter;
import com.norsaza.driver.mvp.presenter.HomePresenter_Factory;
import com.norsaza.driver.mvp.ui.fragment.HomeFragment;
import com.norsaza.driver.mvp.ui.fragment.HomeFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for HomeFragment, written in the form dagger-compiler 2.16 gives a
 * component whose builder binds the view instance (@BindsInstance) and whose module binds the
 * model (@Binds). The scoped bindings are held once per component through DoubleCheck.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Kept in fields so one adapter instance can feed several factories, and for gson also the
   * fragment's own field.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  /**
   * Made at most once. It is passed to the presenter factory through a raw cast, which
   * initialize's unchecked suppression covers.
   */
  private Provider<HomeModel> homeModelProvider;

  /**
   * Returns the exact view object passed to Builder.view.
   */
  private Provider<HomeContract.View> viewProvider;

  /**
   * Created on the first inject from the model, view, RxErrorHandler, Application and ImageLoader.
   * It receives no AppManager or Gson.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapters are assigned before any factory captures them. A factory built from a still-null
    // field would keep that null.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.view is non-null here because build() checked it.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create((Provider) homeModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    // Delegates to injectHomeFragment and drops its return value.
    injectHomeFragment(fragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // The first call builds the model and presenter, and later calls reuse them.
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    // Gson is not cached by this component, so each injection asks the AppComponent again through
    // the adapter. The adapter throws NullPointerException if the AppComponent returns null.
    HomeFragment_MembersInjector.injectMGson(instance, gsonProvider.get());
    return instance;
  }

  private static final class Builder implements HomeComponent.Builder {
    private HomeContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HomeContract.View view) {
      // Rejects null at once with NullPointerException, and a second call replaces the earlier
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HomeComponent build() {
      // The view is checked first, so with both inputs missing the message names
      // HomeContract.View.
      if (view == null) {
        throw new IllegalStateException(HomeContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }
  }

  /**
   * Stateless bridge to AppComponent.repositoryManager(), called anew on every get(). The sibling
   * adapters follow the same pattern for their own methods.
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
}
