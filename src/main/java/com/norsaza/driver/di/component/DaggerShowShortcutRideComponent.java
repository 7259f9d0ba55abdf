/*
 * Builds the graph that gives a ShowShortcutRideActivity its presenter, with no module involved.
 * The Builder takes the activity's view object directly plus the AppComponent, and build() checks
 * both. initialize wires a memoized model, a provider that returns the given view, and a memoized
 * presenter over them. inject() writes the presenter into the activity's mPresenter field.
 * AppComponent lookups go through small adapters that are created inline and not kept in fields.
 */
package com.norsaza.driver.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.contract.ShowShortcutRideContract;
import com.norsaza.driver.mvp.model.ShowShortcutRideModel;
import com.norsaza.driver.mvp.model.ShowShortcutRideModel_Factory;
import com.norsaza.driver.mvp.presenter.ShowShortcutRidePresenter;
import com.norsaza.driver.mvp.presenter.ShowShortcutRidePresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.ShowShortcutRideActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for ShowShortcutRideActivity, written in the form dagger-compiler 2.16 gives a component whose
 * builder binds the view instance (@BindsInstance) and whose module binds the model (@Binds).
 * The @ActivityScope bindings are held once per component through
 * DoubleCheck.
 */
public final class DaggerShowShortcutRideComponent implements ShowShortcutRideComponent {
  /**
   * Memoized concrete model; the presenter receives it as its contract Model.
   */
  private Provider<ShowShortcutRideModel> showShortcutRideModelProvider;

  /**
   * Returns the exact view object passed to the Builder.
   */
  private Provider<ShowShortcutRideContract.View> viewProvider;

  /**
   * Cached presenter; its first get() also builds the model.
   */
  private Provider<ShowShortcutRidePresenter> showShortcutRidePresenterProvider;

  /**
   * Reached only from Builder.build() after its null checks.
   */
  private DaggerShowShortcutRideComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The return type is the component's Builder interface, so callers reach view(), appComponent()
   * and build() through it while the concrete class stays private.
   */
  public static ShowShortcutRideComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The three adapters are used only by the model factory, so they are built inline rather than
    // stored.
    this.showShortcutRideModelProvider = DoubleCheck.provider(ShowShortcutRideModel_Factory.create(
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent)));
    // No memoizing wrapper is needed, since every get() already returns the instance handed to
    // view().
    this.viewProvider = InstanceFactory.create(builder.view);
    // The raw Provider cast lets the concrete model provider be passed where the factory expects
    // the contract Model type; that unchecked conversion is what the method's @SuppressWarnings
    // covers. The presenter takes only the model, the view and the error handler.
    this.showShortcutRidePresenterProvider = DoubleCheck.provider(ShowShortcutRidePresenter_Factory.create((Provider) showShortcutRideModelProvider, viewProvider,
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent)));
  }

  @Override
  public void inject(ShowShortcutRideActivity activity) {
    // Injects without a helper. The first call builds the model and the presenter and queries the
    // AppComponent through the adapters; a null from any of them raises NullPointerException
    // before mPresenter is set.
    BaseActivity_MembersInjector.injectMPresenter(activity, showShortcutRidePresenterProvider.get());
  }

  /**
   * Setters reject null with NullPointerException. build() checks the view first, then the
   * AppComponent, and throws IllegalStateException naming whichever was never set.
   */
  private static final class Builder implements ShowShortcutRideComponent.Builder {
    private ShowShortcutRideContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ShowShortcutRideContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ShowShortcutRideComponent build() {
      if (view == null) {
        throw new IllegalStateException(ShowShortcutRideContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowShortcutRideComponent(this);
    }
  }

  /**
   * Each adapter keeps the AppComponent and forwards get() to one provision method, rejecting a
   * null result with NullPointerException. Nothing is cached, so every call asks again.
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
}
