/*
 * Hands out the view stored in RegisterResultModule. It works via get() on the module held since
 * construction or via the static proxy on any module passed in.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterResultModule_ProvideRegisterResultViewFactory implements Factory<RegisterResultContract.View> {
  private final RegisterResultModule module;

  public RegisterResultModule_ProvideRegisterResultViewFactory(RegisterResultModule module) {
    this.module = module;
  }

  @Override
  public RegisterResultContract.View get() {
    // provideRegisterResultView returns the constructor argument as is, so a module built with a
    // null view makes this call throw NullPointerException.
    return Preconditions.checkNotNull(module.provideRegisterResultView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterResultModule_ProvideRegisterResultViewFactory create(
      RegisterResultModule module) {
    return new RegisterResultModule_ProvideRegisterResultViewFactory(module);
  }

  public static RegisterResultContract.View proxyProvideRegisterResultView(
      RegisterResultModule instance) {
    return Preconditions.checkNotNull(instance.provideRegisterResultView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
