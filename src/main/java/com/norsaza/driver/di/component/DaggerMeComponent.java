/*
 * Wires the screen behind MeActivity: the Builder supplies a MeModule and AppComponent, initialize
 * chains providers for the model, view, ride list, ride adapter, presenter and layout manager, and
 * inject writes the presenter, the layout manager and the adapter into the activity. The cached
 * ride list feeds both the adapter and the presenter, and the cached adapter goes to both the
 * presenter and the activity, so within one component they act on the same objects. App services
 * come from AppComponent through adapter classes that query it on each get and reject null.
 */
package com.norsaza.driver.di.component;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.di.module.MeModule;
import com.norsaza.driver.di.module.MeModule_ProvideLayoutManagerFactory;
import com.norsaza.driver.di.module.MeModule_ProvideMeModelFactory;
import com.norsaza.driver.di.module.MeModule_ProvideMeViewFactory;
import com.norsaza.driver.di.module.MeModule_ProvideRideAdapterFactory;
import com.norsaza.driver.di.module.MeModule_ProvideRideListFactory;
import com.norsaza.driver.mvp.contract.MeContract;
import com.norsaza.driver.mvp.model.MeModel;
import com.norsaza.driver.mvp.model.MeModel_Factory;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.presenter.MePresenter;
import com.norsaza.driver.mvp.presenter.MePresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.MeActivity;
import com.norsaza.driver.mvp.ui.activity.MeActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for MeActivity,
 * written in the form dagger-compiler 2.16 gives it. Every @ActivityScope binding (module methods,
 * model, presenter) is held once per component through DoubleCheck; the application-wide
 * bindings come from the AppComponent provision methods.
 */
public final class DaggerMeComponent implements MeComponent {
  /**
   * Uncached adapter over AppComponent.repositoryManager; each get asks AppComponent again.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached: built once per component from the repository manager, Gson and Application.
   */
  private Provider<MeModel> meModelProvider;

  /**
   * Passes the cached MeModel through MeModule and caches it, typed as MeContract.Model.
   */
  private Provider<MeContract.Model> provideMeModelProvider;

  private Provider<MeContract.View> provideMeViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * One list per component; the adapter factory and the presenter factory both read this cached
   * provider, so they receive the same List instance.
   */
  private Provider<List<Ride>> provideRideListProvider;

  /**
   * Built from the cached ride list and then shared between the presenter and injectMeActivity.
   */
  private Provider<RecyclerView.Adapter> provideRideAdapterProvider;

  /**
   * Its first get makes the presenter factory draw its eight inputs from the providers above.
   */
  private Provider<MePresenter> mePresenterProvider;

  /**
   * Read only by injectMeActivity, not by the presenter.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Private, so a component exists only after Builder.build has checked both inputs.
   */
  private DaggerMeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the provider objects passed to create, so a provider must be
   * assigned before it is handed on, or that factory gets null. The ride list must precede the
   * adapter, and both must precede the presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.meModelProvider = DoubleCheck.provider(MeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMeModelProvider = DoubleCheck.provider(MeModule_ProvideMeModelFactory.create(builder.meModule, meModelProvider));
    this.provideMeViewProvider = DoubleCheck.provider(MeModule_ProvideMeViewFactory.create(builder.meModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.provideRideListProvider = DoubleCheck.provider(MeModule_ProvideRideListFactory.create(builder.meModule));
    this.provideRideAdapterProvider = DoubleCheck.provider(MeModule_ProvideRideAdapterFactory.create(builder.meModule, provideRideListProvider));
    // The presenter takes the adapter before the list, the reverse of the order in which they are
    // built here; swapping them in create would mismatch the factory's parameters.
    this.mePresenterProvider = DoubleCheck.provider(MePresenter_Factory.create(provideMeModelProvider, provideMeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideRideAdapterProvider, provideRideListProvider));
    // Set last because no other provider takes it.
    this.provideLayoutManagerProvider = DoubleCheck.provider(MeModule_ProvideLayoutManagerFactory.create(builder.meModule));
  }

  /**
   * Calling this twice on one component writes the same presenter, layout manager and adapter both
   * times, since all three providers are cached.
   */
  @Override
  public void inject(MeActivity activity) {
    injectMeActivity(activity);
  }

  /**
   * Presenter first, then layout manager, then adapter; the adapter stored here is the one cached
   * for this component, the same instance the presenter draws from the shared provider.
   */
  private MeActivity injectMeActivity(MeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mePresenterProvider.get());
    MeActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    MeActivity_MembersInjector.injectMAdapter(instance, provideRideAdapterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once through checkNotNull; build rejects a setter that was never
   * called, and a second call to a setter keeps the last value.
   */
  public static final class Builder {
    private MeModule meModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(c).build() without meModule throws IllegalStateException
     * with MeModule's canonical name followed by " must be set". Each successful call yields a
     * separate component with its own ride list, adapter and presenter.
     */
    public MeComponent build() {
      if (meModule == null) {
        throw new IllegalStateException(MeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeComponent(this);
    }

    public Builder meModule(MeModule meModule) {
      this.meModule = Preconditions.checkNotNull(meModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent provision method to Provider; the five classes below follow the same
   * pattern. Each get calls AppComponent again and throws NullPointerException with a fixed
   * message on null, so any sharing is up to AppComponent.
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
