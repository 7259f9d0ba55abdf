/*
 * Builds the object graph for RideListActivity. It combines a view bound through the Builder, a
 * model built from AppComponent objects, and a layout manager, ride list and adapter from static
 * module factories. initialize wires these in dependency order and wraps each in DoubleCheck, so
 * one component yields one of each. inject() sets the presenter, layout manager and adapter fields
 * on the activity. Both Builder inputs must be set before build().
 */
package com.norsaza.driver.di.component;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.di.module.RideListModule_ProvideLayoutManagerFactory;
import com.norsaza.driver.di.module.RideListModule_ProvideRideAdapterFactory;
import com.norsaza.driver.di.module.RideListModule_ProvideRideListFactory;
import com.norsaza.driver.mvp.contract.RideListContract;
import com.norsaza.driver.mvp.model.RideListModel;
import com.norsaza.driver.mvp.model.RideListModel_Factory;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.presenter.RideListPresenter;
import com.norsaza.driver.mvp.presenter.RideListPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.RideListActivity;
import com.norsaza.driver.mvp.ui.activity.RideListActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for RideListActivity, written in the form dagger-compiler 2.16 gives a component whose
 * builder binds the view instance (@BindsInstance) and whose module binds the model (@Binds) and
 * provides the rest statically. The @ActivityScope bindings are held once per component through
 * DoubleCheck.
 */
public final class DaggerRideListComponent implements RideListComponent {
  private Provider<RideListModel> rideListModelProvider;

  private Provider<RideListContract.View> viewProvider;

  /**
   * Built from the bound view provider, so it depends on the instance passed to Builder.view.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * One cached list per component. The adapter factory and the presenter factory both receive this
   * provider, so any list either obtains from it is the same object.
   */
  private Provider<List<ResponseEntity.RideListItem>> provideRideListProvider;

  /**
   * Typed as a raw RecyclerView.Adapter. Its factory's only input is the list provider.
   */
  private Provider<RecyclerView.Adapter> provideRideAdapterProvider;

  private Provider<RideListPresenter> rideListPresenterProvider;

  private DaggerRideListComponent(Builder builder) {
    initialize(builder);
  }

  public static RideListComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.rideListModelProvider = DoubleCheck.provider(RideListModel_Factory.create(
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent)));
    // Must come before the layout-manager and presenter lines, which capture this field when their
    // factories are created.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.provideLayoutManagerProvider = DoubleCheck.provider(RideListModule_ProvideLayoutManagerFactory.create(viewProvider));
    // Takes no inputs, but it must still be assigned before the adapter and presenter lines, which
    // capture it.
    this.provideRideListProvider = DoubleCheck.provider(RideListModule_ProvideRideListFactory.create());
    this.provideRideAdapterProvider = DoubleCheck.provider(RideListModule_ProvideRideAdapterFactory.create(provideRideListProvider));
    // The raw Provider cast, with the unchecked suppression, passes the concrete model provider
    // regardless of the factory's declared element type. All five inputs are assigned above.
    this.rideListPresenterProvider = DoubleCheck.provider(RideListPresenter_Factory.create((Provider) rideListModelProvider, viewProvider,
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent),
        provideRideListProvider,
        provideRideAdapterProvider));
  }

  @Override
  public void inject(RideListActivity activity) {
    // Every get returns the component's cached object. A second activity injected through the same
    // component therefore shares the presenter, layout manager and adapter with the first.
    BaseActivity_MembersInjector.injectMPresenter(activity, rideListPresenterProvider.get());
    RideListActivity_MembersInjector.injectMLayoutManager(activity, provideLayoutManagerProvider.get());
    // This is the same adapter instance that any earlier get on provideRideAdapterProvider
    // returned, including one made while building the presenter.
    RideListActivity_MembersInjector.injectMAdapter(activity, provideRideAdapterProvider.get());
  }

  private static final class Builder implements RideListComponent.Builder {
    private RideListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(RideListContract.View view) {
      // Null fails at once with a NullPointerException, while a view that was never set fails in
      // build with an IllegalStateException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RideListComponent build() {
      // The view is checked before AppComponent, so a builder with neither set reports the view
      // type's name.
      if (view == null) {
        throw new IllegalStateException(RideListContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRideListComponent(this);
    }
  }

  /**
   * Calls AppComponent.repositoryManager again on every get, without caching. A null result
   * becomes a NullPointerException with the message below.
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

  /**
   * Same pass-through pattern; this error handler goes only to the presenter factory.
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
