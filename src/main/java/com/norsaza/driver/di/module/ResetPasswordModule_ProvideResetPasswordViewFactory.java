/*
 * Supplies the reset-password View from ResetPasswordModule.provideResetPasswordView. A null
 * return throws a NullPointerException, so the graph never receives a missing View.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ResetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordModule_ProvideResetPasswordViewFactory implements Factory<ResetPasswordContract.View> {
  private final ResetPasswordModule module;

  public ResetPasswordModule_ProvideResetPasswordViewFactory(ResetPasswordModule module) {
    this.module = module;
  }

  @Override
  public ResetPasswordContract.View get() {
    // Delegates on every call; whether the same View comes back depends only on the module.
    return Preconditions.checkNotNull(
        module.provideResetPasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResetPasswordModule_ProvideResetPasswordViewFactory create(
      ResetPasswordModule module) {
    return new ResetPasswordModule_ProvideResetPasswordViewFactory(module);
  }

  /**
   * Static form of get() for callers that hold the module themselves.
   */
  public static ResetPasswordContract.View proxyProvideResetPasswordView(
      ResetPasswordModule instance) {
    return Preconditions.checkNotNull(
        instance.provideResetPasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
