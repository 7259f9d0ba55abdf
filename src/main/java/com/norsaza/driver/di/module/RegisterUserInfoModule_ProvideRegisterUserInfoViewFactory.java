/*
 * Supplies the registration user-info View by calling
 * RegisterUserInfoModule.provideRegisterUserInfoView. A null result fails fast with a
 * NullPointerException. The factory holds only the module, so the View is whatever that module was
 * built with.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterUserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterUserInfoModule_ProvideRegisterUserInfoViewFactory implements Factory<RegisterUserInfoContract.View> {
  private final RegisterUserInfoModule module;

  public RegisterUserInfoModule_ProvideRegisterUserInfoViewFactory(RegisterUserInfoModule module) {
    this.module = module;
  }

  @Override
  public RegisterUserInfoContract.View get() {
    // Asks the module again on each get(); nothing is cached in this factory.
    return Preconditions.checkNotNull(
        module.provideRegisterUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterUserInfoModule_ProvideRegisterUserInfoViewFactory create(
      RegisterUserInfoModule module) {
    return new RegisterUserInfoModule_ProvideRegisterUserInfoViewFactory(module);
  }

  /**
   * Lets code that already has a module run the same null-checked call without creating a factory.
   */
  public static RegisterUserInfoContract.View proxyProvideRegisterUserInfoView(
      RegisterUserInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRegisterUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
