/*
 * Hands out the view stored in RegisterCarInfoModule. It works either via get() on the module held
 * since construction or via the static proxy on a module the caller passes.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterCarInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterCarInfoModule_ProvideRegisterCarInfoViewFactory implements Factory<RegisterCarInfoContract.View> {
  private final RegisterCarInfoModule module;

  public RegisterCarInfoModule_ProvideRegisterCarInfoViewFactory(RegisterCarInfoModule module) {
    this.module = module;
  }

  @Override
  public RegisterCarInfoContract.View get() {
    // provideRegisterCarInfoView returns the constructor argument as is, so a module built with a
    // null view makes this call throw NullPointerException.
    return Preconditions.checkNotNull(module.provideRegisterCarInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterCarInfoModule_ProvideRegisterCarInfoViewFactory create(
      RegisterCarInfoModule module) {
    return new RegisterCarInfoModule_ProvideRegisterCarInfoViewFactory(module);
  }

  public static RegisterCarInfoContract.View proxyProvideRegisterCarInfoView(
      RegisterCarInfoModule instance) {
    return Preconditions.checkNotNull(instance.provideRegisterCarInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
