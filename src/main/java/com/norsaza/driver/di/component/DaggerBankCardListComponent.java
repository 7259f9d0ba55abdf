/*
 * Builds the objects of the bank card list screen and fills three fields of its activity. The
 * Builder collects the view and AppComponent; initialize wires a model from AppComponent objects,
 * a single card list shared by an adapter and the presenter, and a layout manager made from the
 * view. inject asks for the presenter, the layout manager and the adapter, each made on its first
 * get and reused on every later one, and stores them in the activity.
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
import com.norsaza.driver.di.module.BankCardListModule_ProvideLayoutManagerFactory;
import com.norsaza.driver.di.module.BankCardListModule_ProvideRideAdapterFactory;
import com.norsaza.driver.di.module.BankCardListModule_ProvideRideListFactory;
import com.norsaza.driver.mvp.contract.BankCardListContract;
import com.norsaza.driver.mvp.model.BankCardListModel;
import com.norsaza.driver.mvp.model.BankCardListModel_Factory;
import com.norsaza.driver.mvp.model.entity.BankCard;
import com.norsaza.driver.mvp.presenter.BankCardListPresenter;
import com.norsaza.driver.mvp.presenter.BankCardListPresenter_Factory;
import com.norsaza.driver.mvp.ui.activity.BankCardListActivity;
import com.norsaza.driver.mvp.ui.activity.BankCardListActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for BankCardListActivity, written in the form dagger-compiler 2.16 gives a
 * component whose builder binds the view instance (@BindsInstance) and whose module binds the
 * model (@Binds) and provides the card list, its adapter and layout manager. The @ActivityScope
 * bindings are held once per component through DoubleCheck.
 */
public final class DaggerBankCardListComponent implements BankCardListComponent {
  /**
   * One model per component through DoubleCheck; only the presenter factory asks for it.
   */
  private Provider<BankCardListModel> bankCardListModelProvider;

  private Provider<BankCardListContract.View> viewProvider;

  /**
   * DoubleCheck keeps one list per component, and both the adapter factory and the presenter
   * factory receive this provider, so they are handed the same list object.
   */
  private Provider<List<BankCard>> provideRideListProvider;

  /**
   * The activity's mAdapter and the adapter the presenter receives are this one instance, since
   * both come from the same DoubleCheck provider.
   */
  private Provider<RecyclerView.Adapter> provideRideAdapterProvider;

  /**
   * Its factory receives the view provider, so the layout manager is made with the same view
   * instance the presenter gets.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  private Provider<BankCardListPresenter> bankCardListPresenterProvider;

  private DaggerBankCardListComponent(Builder builder) {
    initialize(builder);
  }

  public static BankCardListComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Kept in a local because the model and presenter factories both take it; the other adapters
    // are made inline, one per use.
    com_jess_arms_di_component_AppComponent_application applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.bankCardListModelProvider = DoubleCheck.provider(BankCardListModel_Factory.create(
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent), applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    // Must be assigned before the adapter and presenter providers, which take it as an argument;
    // assigned later, those factories would receive a null field.
    this.provideRideListProvider = DoubleCheck.provider(BankCardListModule_ProvideRideListFactory.create());
    this.provideRideAdapterProvider = DoubleCheck.provider(BankCardListModule_ProvideRideAdapterFactory.create(provideRideListProvider));
    // The raw Provider cast passes the model provider where its generic type does not match the
    // factory's parameter; the method's @SuppressWarnings covers the unchecked conversion.
    this.bankCardListPresenterProvider = DoubleCheck.provider(BankCardListPresenter_Factory.create((Provider) bankCardListModelProvider, viewProvider,
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent), applicationProvider,
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent),
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent), provideRideListProvider, provideRideAdapterProvider));
    // Assigned last because nothing else in initialize depends on it; it needs only the view
    // provider, which is already set.
    this.provideLayoutManagerProvider = DoubleCheck.provider(BankCardListModule_ProvideLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void inject(BankCardListActivity activity) {
    // Whichever of these gets runs first creates the shared list and adapter; later gets return
    // the same objects, so reordering these lines does not change which instances are set.
    BaseActivity_MembersInjector.injectMPresenter(activity, bankCardListPresenterProvider.get());
    // The activity's own injector writes mLayoutManager and mAdapter, while the presenter goes
    // through BaseActivity's injector because that field is declared there.
    BankCardListActivity_MembersInjector.injectMLayoutManager(activity, provideLayoutManagerProvider.get());
    BankCardListActivity_MembersInjector.injectMAdapter(activity, provideRideAdapterProvider.get());
  }

  /**
   * Setters reject null at once, and build rejects a builder where either setter was never called,
   * so initialize always gets a view and an AppComponent.
   */
  private static final class Builder implements BankCardListComponent.Builder {
    private BankCardListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(BankCardListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BankCardListComponent build() {
      // A setter that is never called leaves its field null, which the setter's own check cannot
      // catch; the message names the missing type.
      if (view == null) {
        throw new IllegalStateException(BankCardListContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankCardListComponent(this);
    }
  }

  /**
   * Each get calls AppComponent.repositoryManager() again and keeps nothing; the single model per
   * component comes from DoubleCheck, not from this adapter.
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
   * Read by both the model and the presenter factories; a null from application() fails here with
   * the message instead of reaching either.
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

  /**
   * This adapter and the ImageLoader one below feed only the presenter factory.
   */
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
