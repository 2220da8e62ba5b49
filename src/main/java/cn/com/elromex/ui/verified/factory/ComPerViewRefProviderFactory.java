/*
 * Hands the AliveContract.AliveView from a ComPerViewRef module to Dagger. Each get() runs
 * provideInstance and then provideChecked, which reads asComPerView from the stored module.
 */
package cn.com.elromex.ui.verified.factory;

import cn.com.elromex.ui.verified.contract.AliveContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComPerViewRefProviderFactory implements Factory<AliveContract.AliveView> {
  private final ComPerViewRef module;

  public ComPerViewRefProviderFactory(ComPerViewRef module) {
    this.module = module;
  }

  @Override
  public AliveContract.AliveView get() {
    return provideInstance(module);
  }

  public static AliveContract.AliveView provideInstance(ComPerViewRef module) {
    return provideChecked(module);
  }

  public static ComPerViewRefProviderFactory create(ComPerViewRef module) {
    return new ComPerViewRefProviderFactory(module);
  }

  public static AliveContract.AliveView provideChecked(ComPerViewRef module) {
    // A null view stops here as a NullPointerException with this message rather than reaching a
    // presenter.
    return Preconditions.checkNotNull(module.asComPerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
