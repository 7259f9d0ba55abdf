/*
 * Wires the main activity: the Builder supplies a MainModule and AppComponent, initialize chains
 * providers for the model, view, news list, adapter, presenter and layout manager, and inject
 * writes the presenter, the layout manager and the adapter into the activity. The cached news list
 * goes to both the adapter and the presenter, and the cached adapter goes to both the presenter
 * and the activity, so within one component they share the same objects. App services are fetched
 * from AppComponent on each get by adapter classes that reject null.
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
import com.norsaza.driver.di.module.MainModule;
import com.norsaza.driver.di.module.MainModule_ProvideLayoutManagerFactory;
import com.norsaza.driver.di.module.MainModule_ProvideMainModelFactory;
import com.norsaza.driver.di.module.MainModule_ProvideMainViewFactory;
import com.norsaza.driver.di.module.MainModule_ProvideNewsAdapterFactory;
import com.norsaza.driver.di.module.MainModule_ProvideNewsListFactory;
import com.norsaza.driver.mvp.contract.MainContract;
import com.norsaza.driver.mvp.model.MainModel;
import com.norsaza.driver.mvp.model.MainModel_Factory;
import com.norsaza.driver.mvp.model.entity.News;
import com.norsaza.driver.mvp.presenter.MainPresenter;
import com.norsaza.driver.mvp.presenter.MainPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.MainActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for MainActivity,
 * written in the form dagger-compiler 2.16 gives it. Every @ActivityScope binding (module methods,
 * model, presenter) is held once per component through DoubleCheck; the application-wide
 * bindings come from the AppComponent provision methods.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Uncached adapter over AppComponent.repositoryManager; each get asks AppComponent again.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached: built once per component from the repository manager, Gson and Application.
   */
  private Provider<MainModel> mainModelProvider;

  /**
   * Passes the cached MainModel through MainModule and caches it, typed as MainContract.Model.
   */
  private Provider<MainContract.Model> provideMainModelProvider;

  private Provider<MainContract.View> provideMainViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * One list per component; the adapter factory and the presenter factory both draw from this
   * cached provider, so they receive the same List instance.
   */
  private Provider<List<News>> provideNewsListProvider;

  /**
   * Built from the cached news list and then shared: the presenter and injectMainActivity both
   * read this provider.
   */
  private Provider<RecyclerView.Adapter> provideNewsAdapterProvider;

  /**
   * Its first get makes the presenter factory draw its nine inputs from the providers above.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Read only by injectMainActivity, not by the presenter.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Private, so a component exists only after Builder.build has checked both inputs.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the provider objects passed to create, so a provider must be
   * assigned before it is handed on, or that factory gets null. The news list must precede the
   * adapter, and both must precede the presenter, which takes them as its last two arguments.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMainModelProvider = DoubleCheck.provider(MainModule_ProvideMainModelFactory.create(builder.mainModule, mainModelProvider));
    this.provideMainViewProvider = DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.provideNewsListProvider = DoubleCheck.provider(MainModule_ProvideNewsListFactory.create(builder.mainModule));
    this.provideNewsAdapterProvider = DoubleCheck.provider(MainModule_ProvideNewsAdapterFactory.create(builder.mainModule, provideNewsListProvider));
    // Beyond the model, view and four app services, the presenter also takes Gson, the news list
    // and the adapter.
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(provideMainModelProvider, provideMainViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, gsonProvider, provideNewsListProvider, provideNewsAdapterProvider));
    // Set last because no other provider takes it.
    this.provideLayoutManagerProvider = DoubleCheck.provider(MainModule_ProvideLayoutManagerFactory.create(builder.mainModule));
  }

  /**
   * Calling this twice on one component writes the same presenter, layout manager and adapter both
   * times, since all three providers are cached.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Presenter first, then layout manager, then adapter; the adapter read here is the one cached
   * for this component, the same instance the presenter draws from the shared provider.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    MainActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    MainActivity_MembersInjector.injectMAdapter(instance, provideNewsAdapterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once through checkNotNull; build rejects a setter that was never
   * called, and a second call to a setter keeps the last value.
   */
  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().mainModule(m).build() without appComponent throws IllegalStateException
     * with AppComponent's canonical name followed by " must be set". Each successful call yields a
     * separate component with its own list, adapter and presenter.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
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
   * message on null.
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
