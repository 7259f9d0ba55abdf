/*
 * Creates InAppWebPresenter for Dagger by passing the current values of the model and view
 * providers to its constructor; with no fields to inject, get is a single step.
 * newInAppWebPresenter takes ready values instead of providers, and each get returns a new
 * instance.
 */
package com.norsaza.driver.mvp.presenter;

import com.norsaza.driver.mvp.contract.InAppWebContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an InAppWebPresenter from its two constructor dependencies.
 */
public final class InAppWebPresenter_Factory implements Factory<InAppWebPresenter> {
  private final Provider<InAppWebContract.Model> modelProvider;

  private final Provider<InAppWebContract.View> rootViewProvider;

  public InAppWebPresenter_Factory(
      Provider<InAppWebContract.Model> modelProvider,
      Provider<InAppWebContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public InAppWebPresenter get() {
    return new InAppWebPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static InAppWebPresenter_Factory create(
      Provider<InAppWebContract.Model> modelProvider,
      Provider<InAppWebContract.View> rootViewProvider) {
    return new InAppWebPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies the model and the view.
   */
  public static InAppWebPresenter newInAppWebPresenter(
      InAppWebContract.Model model, InAppWebContract.View rootView) {
    return new InAppWebPresenter(model, rootView);
  }
}
