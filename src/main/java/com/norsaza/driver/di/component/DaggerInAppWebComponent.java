/*
 * Assembles the presenter for InAppWebActivity from a view instance and an AppComponent. The
 * presenter depends only on the model and the view. Only the model reaches into the AppComponent,
 * through three stateless adapters that initialize creates inline instead of storing. Model and
 * presenter are wrapped in DoubleCheck, so each is made once per component, and inject stores the
 * presenter in the activity's base-class field.
 */
package com.norsaza.driver.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.contract.InAppWebContract;
import com.norsaza.driver.mvp.model.InAppWebModel;
import com.norsaza.driver.mvp.model.InAppWebModel_Factory;
import com.norsaza.driver.mvp.presenter.InAppWebPresenter;
import com.norsaza.driver.mvp.presenter.InAppWebPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.InAppWebActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for InAppWebActivity, written in the form dagger-compiler 2.16 gives a
 * component whose builder binds the view instance (@BindsInstance) and whose module only binds
 * the model (@Binds). The @ActivityScope model and presenter are held once per component through
 * DoubleCheck.
 */
public final class DaggerInAppWebComponent implements InAppWebComponent {
  /**
   * Made on the first get(). It is handed to the presenter factory through a raw cast, which the
   * unchecked suppression on initialize covers.
   */
  private Provider<InAppWebModel> inAppWebModelProvider;

  private Provider<InAppWebContract.View> viewProvider;

  /**
   * Created on the first inject, and further inject calls on this component get the same
   * presenter.
   */
  private Provider<InAppWebPresenter> inAppWebPresenterProvider;

  private DaggerInAppWebComponent(Builder builder) {
    initialize(builder);
  }

  public static InAppWebComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These adapters are referenced only by the model factory, so they need no fields. Each get()
    // asks the AppComponent again and throws NullPointerException on a null result.
    this.inAppWebModelProvider = DoubleCheck.provider(InAppWebModel_Factory.create(
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent)));
    // build() has already ensured builder.view is non-null.
    this.viewProvider = InstanceFactory.create(builder.view);
    // Must follow the model provider's assignment, since the factory captures that field's current
    // value.
    this.inAppWebPresenterProvider = DoubleCheck.provider(InAppWebPresenter_Factory.create((Provider) inAppWebModelProvider, viewProvider));
  }

  @Override
  public void inject(InAppWebActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, inAppWebPresenterProvider.get());
  }

  private static final class Builder implements InAppWebComponent.Builder {
    private InAppWebContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(InAppWebContract.View view) {
      // Null throws NullPointerException here, and a repeated call overwrites the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InAppWebComponent build() {
      // The view is checked before the AppComponent, so with both absent the message names
      // InAppWebContract.View.
      if (view == null) {
        throw new IllegalStateException(InAppWebContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInAppWebComponent(this);
    }
  }

  /**
   * Bridges Provider to AppComponent.repositoryManager() with no caching. The gson and application
   * adapters below work the same way.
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
}
