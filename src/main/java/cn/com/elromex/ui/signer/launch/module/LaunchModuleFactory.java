/*
 * Turns a LaunchViewProvider into a Dagger Factory of LaunchContract.View2. Both get() and
 * provideInstance end in provideNonNull, which asks the module for its view.
 */
package cn.com.elromex.ui.signer.launch.module;

import cn.com.elromex.ui.signer.launch.contract.LaunchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaunchModuleFactory implements Factory<LaunchContract.View2> {
  private final LaunchViewProvider module;

  public LaunchModuleFactory(LaunchViewProvider module) {
    // Not checked for null here; a null module fails later, when provideView is called.
    this.module = module;
  }

  @Override
  public LaunchContract.View2 get() {
    return provideInstance(module);
  }

  public static LaunchContract.View2 provideInstance(LaunchViewProvider module) {
    return provideNonNull(module);
  }

  public static LaunchModuleFactory create(LaunchViewProvider module) {
    return new LaunchModuleFactory(module);
  }

  public static LaunchContract.View2 provideNonNull(LaunchViewProvider instance) {
    // A null view from the module is rejected here, so it never reaches a presenter.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
