/*
 * Builds the objects of BeMemberActivity and sets its presenter. initialize creates the four
 * AppComponent adapters once and keeps them in fields, then wires a model from the repository
 * manager, Gson and Application, and a presenter from the model, the view and the RxErrorHandler.
 * inject hands the activity to injectBeMemberActivity, which takes the presenter, made on the
 * first get and reused after, and stores it in the activity.
 */
package com.norsaza.driver.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.contract.BeMemberContract;
import com.norsaza.driver.mvp.model.BeMemberModel;
import com.norsaza.driver.mvp.model.BeMemberModel_Factory;
import com.norsaza.driver.mvp.presenter.BeMemberPresenter;
import com.norsaza.driver.mvp.presenter.BeMemberPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.BeMemberActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for BeMemberActivity, written in the form dagger-compiler 2.16 gives a
 * component whose builder binds the view instance (@BindsInstance) and whose module binds the
 * model (@Binds). The scoped bindings are held once per component through DoubleCheck.
 */
public final class DaggerBeMemberComponent implements BeMemberComponent {
  /**
   * The adapters are kept in fields but hold no value of their own; each get calls AppComponent
   * again.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  /**
   * One model per component through DoubleCheck, read only by the presenter factory.
   */
  private Provider<BeMemberModel> beMemberModelProvider;

  private Provider<BeMemberContract.View> viewProvider;

  /**
   * DoubleCheck again: repeated inject calls on one component all set the same presenter.
   */
  private Provider<BeMemberPresenter> beMemberPresenterProvider;

  private DaggerBeMemberComponent(Builder builder) {
    initialize(builder);
  }

  public static BeMemberComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters are made before the model and presenter providers, which take them as
    // arguments; created later, those factories would receive null fields.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.beMemberModelProvider = DoubleCheck.provider(BeMemberModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    // The presenter factory is given only the model, the view and the RxErrorHandler, so no
    // Application, ImageLoader or AppManager reaches this presenter; the raw Provider cast lets
    // the model provider through where its generic type differs from the factory's parameter.
    this.beMemberPresenterProvider = DoubleCheck.provider(BeMemberPresenter_Factory.create((Provider) beMemberModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(BeMemberActivity activity) {
    injectBeMemberActivity(activity);
  }

  /**
   * Returns the instance it filled, a value inject ignores; if building the presenter gets null
   * from AppComponent, checkNotNull throws NullPointerException and the field stays unset.
   */
  private BeMemberActivity injectBeMemberActivity(BeMemberActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, beMemberPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once; build rejects a builder where either was never set, so
   * initialize always has a view and an AppComponent.
   */
  private static final class Builder implements BeMemberComponent.Builder {
    private BeMemberContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(BeMemberContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BeMemberComponent build() {
      // The setter checks cannot catch a setter that was never called, so the unset field is
      // caught here; the exception names the missing type.
      if (view == null) {
        throw new IllegalStateException(BeMemberContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBeMemberComponent(this);
    }
  }

  /**
   * Each get calls AppComponent.repositoryManager() again; the adapter stores only the component
   * it reads from.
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

  /**
   * Read by the model factory only; the presenter here takes no Application.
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

  /**
   * The one adapter the presenter factory takes directly; the others reach it only through the
   * model.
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
}
