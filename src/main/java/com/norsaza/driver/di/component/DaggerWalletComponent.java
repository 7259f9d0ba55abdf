/*
 * Builds everything a WalletActivity needs: a presenter, a RecyclerView adapter over a list of
 * Flow entries, and a layout manager. A Builder gathers the WalletModule and the AppComponent,
 * build() requires both, and initialize wires the providers once. inject() fills three fields in
 * turn: the presenter, the layout manager and the adapter. Because the list, adapter and presenter
 * providers are memoized, the adapter the activity receives is the same object the presenter was
 * built with, and both hold one shared List<Flow>.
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
import com.norsaza.driver.di.module.WalletModule;
import com.norsaza.driver.di.module.WalletModule_ProvideLayoutManagerFactory;
import com.norsaza.driver.di.module.WalletModule_ProvideFlowListFactory;
import com.norsaza.driver.di.module.WalletModule_ProvideFlowAdapterFactory;
import com.norsaza.driver.di.module.WalletModule_ProvideWalletModelFactory;
import com.norsaza.driver.di.module.WalletModule_ProvideWalletViewFactory;
import com.norsaza.driver.mvp.contract.WalletContract;
import com.norsaza.driver.mvp.model.WalletModel;
import com.norsaza.driver.mvp.model.WalletModel_Factory;
import com.norsaza.driver.mvp.model.entity.Flow;
import com.norsaza.driver.mvp.presenter.WalletPresenter;
import com.norsaza.driver.mvp.presenter.WalletPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.WalletActivity;
import com.norsaza.driver.mvp.ui.activity.WalletActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for WalletActivity,
 * written in the form dagger-compiler 2.16 gives it. Every @ActivityScope binding (module methods,
 * model, presenter) is held once per component through DoubleCheck; the application-wide
 * bindings come from the AppComponent provision methods.
 */
public final class DaggerWalletComponent implements WalletComponent {
  /**
   * Non-caching adapter; only the model factory uses it.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  /**
   * Gson adapter passed to the model only; the presenter factory takes none.
   */
  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  /**
   * The same adapter object goes to both the model and the presenter factories.
   */
  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized concrete model, consumed by the module's model method.
   */
  private Provider<WalletModel> walletModelProvider;

  /**
   * The module's contract Model, which the presenter receives.
   */
  private Provider<WalletContract.Model> provideWalletModelProvider;

  /**
   * View from the module instance alone, cached after its first get().
   */
  private Provider<WalletContract.View> provideWalletViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  /**
   * Memoized, so every consumer of this provider gets the same list instance.
   */
  private Provider<List<Flow>> provideFlowListProvider;

  /**
   * Memoized adapter built from the shared list; the presenter and the activity both receive it.
   */
  private Provider<RecyclerView.Adapter> provideFlowAdapterProvider;

  /**
   * The first get() builds the presenter along with the model, view, list and adapter it needs.
   */
  private Provider<WalletPresenter> walletPresenterProvider;

  /**
   * Used only by inject(); the presenter does not depend on it.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Reached only from Builder.build() after both null checks.
   */
  private DaggerWalletComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.walletModelProvider = DoubleCheck.provider(WalletModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideWalletModelProvider = DoubleCheck.provider(WalletModule_ProvideWalletModelFactory.create(builder.walletModule, walletModelProvider));
    this.provideWalletViewProvider = DoubleCheck.provider(WalletModule_ProvideWalletViewFactory.create(builder.walletModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    // Both the adapter factory and the presenter factory are given this one provider, so both
    // receive the same List<Flow>.
    this.provideFlowListProvider = DoubleCheck.provider(WalletModule_ProvideFlowListFactory.create(builder.walletModule));
    // The module method gets the list provider; memoizing here makes the presenter's adapter and
    // the activity's mAdapter one object.
    this.provideFlowAdapterProvider = DoubleCheck.provider(WalletModule_ProvideFlowAdapterFactory.create(builder.walletModule, provideFlowListProvider));
    // Eight providers in WalletPresenter_Factory.create order, ending with the shared flow list
    // and its adapter.
    this.walletPresenterProvider = DoubleCheck.provider(WalletPresenter_Factory.create(provideWalletModelProvider, provideWalletViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideFlowListProvider, provideFlowAdapterProvider));
    // Assigned last since nothing above needs it; it only feeds the activity's mLayoutManager.
    this.provideLayoutManagerProvider = DoubleCheck.provider(WalletModule_ProvideLayoutManagerFactory.create(builder.walletModule));
  }

  @Override
  public void inject(WalletActivity activity) {
    // Delegates to the helper, which returns the same activity.
    injectWalletActivity(activity);
  }

  private WalletActivity injectWalletActivity(WalletActivity instance) {
    // Runs first, and on the first call builds the list and the adapter as well. Example: after
    // this line, provideFlowAdapterProvider.get() at the third step returns the adapter already
    // given to the presenter rather than a new one.
    BaseActivity_MembersInjector.injectMPresenter(instance, walletPresenterProvider.get());
    // Layout manager from the module, memoized, so a second inject() through this component gets
    // the same instance.
    WalletActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    // Injected after the presenter; a null from any AppComponent method would have thrown
    // NullPointerException in the presenter step, before this field is set.
    WalletActivity_MembersInjector.injectMAdapter(instance, provideFlowAdapterProvider.get());
    return instance;
  }

  /**
   * Both setters are required, in any order. null is rejected at once with NullPointerException,
   * and a setter never called makes build() throw IllegalStateException naming the type.
   */
  public static final class Builder {
    private WalletModule walletModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call produces a separate component with its own cached list, adapter and presenter.
     */
    public WalletComponent build() {
      if (walletModule == null) {
        throw new IllegalStateException(WalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletComponent(this);
    }

    public Builder walletModule(WalletModule walletModule) {
      // Calling again replaces the stored module; the last value before build() is used.
      this.walletModule = Preconditions.checkNotNull(walletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Pattern of all adapters below: keep the AppComponent, forward get() to one provision method,
   * and convert a null result into NullPointerException with the message. Nothing is cached.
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
