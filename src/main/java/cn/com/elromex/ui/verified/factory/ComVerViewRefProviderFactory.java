/*
 * Makes the RealNameContract.RealNameView of a ComVerViewRef module available to Dagger. get()
 * goes through provideInstance to provideChecked, which reads asComVerView on the module given at
 * construction or to create.
 */
package cn.com.elromex.ui.verified.factory;

import cn.com.elromex.ui.verified.contract.RealNameContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComVerViewRefProviderFactory implements Factory<RealNameContract.RealNameView> {
  private final ComVerViewRef module;

  public ComVerViewRefProviderFactory(ComVerViewRef module) {
    this.module = module;
  }

  @Override
  public RealNameContract.RealNameView get() {
    return provideInstance(module);
  }

  public static RealNameContract.RealNameView provideInstance(ComVerViewRef module) {
    return provideChecked(module);
  }

  public static ComVerViewRefProviderFactory create(ComVerViewRef module) {
    return new ComVerViewRefProviderFactory(module);
  }

  public static RealNameContract.RealNameView provideChecked(ComVerViewRef module) {
    // If asComVerView yields null, checkNotNull throws a NullPointerException with this message,
    // so callers never see null.
    return Preconditions.checkNotNull(module.asComVerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
