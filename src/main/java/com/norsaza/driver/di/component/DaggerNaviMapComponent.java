/*
 * Builds the object graph for the navigation-map screen and hands its presenter to
 * NaviMapActivity. The builder takes the activity's view and the AppComponent. initialize creates
 * forwarding providers inline for the services it needs and wires them into a cached model
 * provider and a cached presenter provider. inject resolves the presenter: the first call builds
 * the model and presenter, and later calls on the same component reuse them.
 */
package com.norsaza.driver.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.contract.NaviMapContract;
import com.norsaza.driver.mvp.model.NaviMapModel;
import com.norsaza.driver.mvp.model.NaviMapModel_Factory;
import com.norsaza.driver.mvp.presenter.NaviMapPresenter;
import com.norsaza.driver.mvp.presenter.NaviMapPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.NaviMapActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for NaviMapActivity, written in the form dagger-compiler 2.16 gives a component whose
 * builder binds the view instance (@BindsInstance) and whose module binds the model (@Binds).
 * The @ActivityScope bindings are held once per component through
 * DoubleCheck.
 */
public final class DaggerNaviMapComponent implements NaviMapComponent {
  /**
   * Cached through DoubleCheck, so at most one NaviMapModel exists per component.
   */
  private Provider<NaviMapModel> naviMapModelProvider;

  /**
   * Hands back the builder's view object on every get().
   */
  private Provider<NaviMapContract.View> viewProvider;

  private Provider<NaviMapPresenter> naviMapPresenterProvider;

  /**
   * Private, so instances come only from Builder.build after the view and the AppComponent have
   * been checked.
   */
  private DaggerNaviMapComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers receive the NaviMapComponent.Builder interface, not the private class behind it.
   */
  public static NaviMapComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The forwarding adapters are built inline and not kept in fields; each factory holds the
    // references it is given.
    this.naviMapModelProvider = DoubleCheck.provider(NaviMapModel_Factory.create(
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent)));
    // Must be assigned before the presenter factory below captures it.
    this.viewProvider = InstanceFactory.create(builder.view);
    // This presenter takes the error handler, app manager and Gson, but no Application or
    // ImageLoader. A second Gson adapter is made here; both forward to appComponent.gson(), so
    // whether the model and presenter share one Gson depends on the AppComponent. The raw cast
    // drops the model provider's generic type so it fits the factory.
    this.naviMapPresenterProvider = DoubleCheck.provider(NaviMapPresenter_Factory.create((Provider) naviMapModelProvider, viewProvider,
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent)));
  }

  @Override
  public void inject(NaviMapActivity activity) {
    // Sets the presenter without a helper method. The first call builds the model and presenter;
    // later injections through this component get the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, naviMapPresenterProvider.get());
  }

  /**
   * Private, so it is reachable only through the interface that builder() returns.
   */
  private static final class Builder implements NaviMapComponent.Builder {
    private NaviMapContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(NaviMapContract.View view) {
      // A null view throws NullPointerException here; a second call replaces the earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NaviMapComponent build() {
      // The view is checked before the AppComponent, so an empty builder reports the missing view
      // first.
      if (view == null) {
        throw new IllegalStateException(NaviMapContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNaviMapComponent(this);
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
      // A null result throws NullPointerException with this message rather than reaching the
      // model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.gson() on each get(); two separate instances of this adapter are
   * created in initialize.
   */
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
   * Read only by the presenter factory.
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
