/*
 * Hands out the view stored in RegisterCompanyInfoModule. It does so through get() on the held
 * module or through the static proxy on a module the caller passes.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterCompanyInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterCompanyInfoModule_ProvideRegisterCompanyInfoViewFactory implements Factory<RegisterCompanyInfoContract.View> {
  private final RegisterCompanyInfoModule module;

  public RegisterCompanyInfoModule_ProvideRegisterCompanyInfoViewFactory(
      RegisterCompanyInfoModule module) {
    this.module = module;
  }

  @Override
  public RegisterCompanyInfoContract.View get() {
    // provideRegisterCompanyInfoView returns the constructor argument untouched. If the module was
    // built with null, this throws NullPointerException instead of injecting a missing view.
    return Preconditions.checkNotNull(module.provideRegisterCompanyInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterCompanyInfoModule_ProvideRegisterCompanyInfoViewFactory create(
      RegisterCompanyInfoModule module) {
    return new RegisterCompanyInfoModule_ProvideRegisterCompanyInfoViewFactory(module);
  }

  public static RegisterCompanyInfoContract.View proxyProvideRegisterCompanyInfoView(
      RegisterCompanyInfoModule instance) {
    return Preconditions.checkNotNull(instance.provideRegisterCompanyInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
