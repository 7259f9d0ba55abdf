/*
 * Wires ShowPhoneRideActivity's presenter, RecyclerView layout manager and cancel-reason adapter.
 * The view object is supplied on the builder next to the AppComponent, and build rejects either
 * one being missing. initialize then wraps the view, makes the model from AppComponent lookups,
 * and builds the layout manager, reason list, adapter and presenter on top. inject fills all three
 * activity fields in one call. Because the list and adapter providers are scoped and shared, the
 * presenter and the activity work with the same adapter and the same List instance for the
 * component's lifetime.
 */
package com.norsaza.driver.di.component;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.di.module.ShowPhoneRideModule_ProvideCancelReasonAdapterFactory;
import com.norsaza.driver.di.module.ShowPhoneRideModule_ProvideCancelReasonListFactory;
import com.norsaza.driver.di.module.ShowPhoneRideModule_ProvideLayoutManagerFactory;
import com.norsaza.driver.mvp.contract.ShowPhoneRideContract;
import com.norsaza.driver.mvp.model.ShowPhoneRideModel;
import com.norsaza.driver.mvp.model.ShowPhoneRideModel_Factory;
import com.norsaza.driver.mvp.model.entity.CancelReason;
import com.norsaza.driver.mvp.presenter.ShowPhoneRidePresenter;
import com.norsaza.driver.mvp.presenter.ShowPhoneRidePresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.ShowPhoneRideActivity;
import com.norsaza.driver.mvp.ui.activity.ShowPhoneRideActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for ShowPhoneRideActivity, written in the form dagger-compiler 2.16 gives a component whose
 * builder binds the view instance (@BindsInstance) and whose module binds the model (@Binds) and
 * provides the rest statically. The @ActivityScope bindings are held once per component through
 * DoubleCheck.
 */
public final class DaggerShowPhoneRideComponent implements ShowPhoneRideComponent {
  /**
   * Concrete model built from the repository manager, Gson and Application adapters created inline
   * in initialize and not kept as fields.
   */
  private Provider<ShowPhoneRideModel> showPhoneRideModelProvider;

  /**
   * Returns exactly the object passed to Builder.view; it cannot be null because build refuses a
   * null view.
   */
  private Provider<ShowPhoneRideContract.View> viewProvider;

  /**
   * Takes the view as its only input, so the layout manager cannot be created before a view is
   * bound.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Built with no inputs, once per component; both the adapter provider and the presenter factory
   * read this same provider.
   */
  private Provider<List<CancelReason>> provideCancelReasonListProvider;

  /**
   * Built from the list of provideCancelReasonListProvider, so the adapter and the presenter both
   * receive that one list instance.
   */
  private Provider<RecyclerView.Adapter> provideCancelReasonAdapterProvider;

  private Provider<ShowPhoneRidePresenter> showPhoneRidePresenterProvider;

  private DaggerShowPhoneRideComponent(Builder builder) {
    initialize(builder);
  }

  public static ShowPhoneRideComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Because the model is scoped, these inline adapters are asked for their AppComponent objects
    // only once per component, when the model is first built.
    this.showPhoneRideModelProvider = DoubleCheck.provider(ShowPhoneRideModel_Factory.create(
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent)));
    // InstanceFactory hands back the stored reference on every get(), with no copy and no scoping
    // wrapper needed.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.provideLayoutManagerProvider = DoubleCheck.provider(ShowPhoneRideModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideCancelReasonListProvider = DoubleCheck.provider(ShowPhoneRideModule_ProvideCancelReasonListFactory.create());
    this.provideCancelReasonAdapterProvider = DoubleCheck.provider(ShowPhoneRideModule_ProvideCancelReasonAdapterFactory.create(provideCancelReasonListProvider));
    // The raw (Provider) cast drops the generic type so the concrete-model provider can be passed
    // to the presenter factory; the unchecked warning this raises is covered by the annotation on
    // initialize. The list and adapter providers passed here are the same fields that inject
    // reads.
    this.showPhoneRidePresenterProvider = DoubleCheck.provider(ShowPhoneRidePresenter_Factory.create((Provider) showPhoneRideModelProvider, viewProvider,
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent),
        provideCancelReasonListProvider,
        provideCancelReasonAdapterProvider));
  }

  @Override
  public void inject(ShowPhoneRideActivity activity) {
    // All three providers are scoped, so the adapter injected below is the same instance that was
    // passed to the presenter's factory, whichever order these lines run in.
    BaseActivity_MembersInjector.injectMPresenter(activity, showPhoneRidePresenterProvider.get());
    ShowPhoneRideActivity_MembersInjector.injectMLayoutManager(activity, provideLayoutManagerProvider.get());
    ShowPhoneRideActivity_MembersInjector.injectMAdapter(activity, provideCancelReasonAdapterProvider.get());
  }

  /**
   * Private, yet builder() returns it as ShowPhoneRideComponent.Builder, so callers reach only the
   * interface's view, appComponent and build methods.
   */
  private static final class Builder implements ShowPhoneRideComponent.Builder {
    private ShowPhoneRideContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ShowPhoneRideContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The view is checked before the AppComponent. With neither set, the message names the view
     * contract type.
     */
    @Override
    public ShowPhoneRideComponent build() {
      if (view == null) {
        throw new IllegalStateException(ShowPhoneRideContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowPhoneRideComponent(this);
    }
  }

  /**
   * Every adapter below has the same shape: get() re-queries AppComponent and turns a null result
   * into NullPointerException with the message shown.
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
