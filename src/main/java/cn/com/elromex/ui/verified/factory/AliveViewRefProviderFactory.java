/*
 * Supplies the CallbackContract.CallbackView held by an AliveViewRef module to Dagger. get()
 * passes the stored module to provideInstance, which defers to provideChecked, where the view is
 * read through asAliveView and checked for null.
 */
package cn.com.elromex.ui.verified.factory;

import cn.com.elromex.ui.verified.contract.CallbackContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AliveViewRefProviderFactory implements Factory<CallbackContract.CallbackView> {
  private final AliveViewRef module;

  public AliveViewRefProviderFactory(AliveViewRef module) {
    this.module = module;
  }

  @Override
  public CallbackContract.CallbackView get() {
    return provideInstance(module);
  }

  public static CallbackContract.CallbackView provideInstance(AliveViewRef module) {
    return provideChecked(module);
  }

  public static AliveViewRefProviderFactory create(AliveViewRef module) {
    return new AliveViewRefProviderFactory(module);
  }

  public static CallbackContract.CallbackView provideChecked(AliveViewRef module) {
    // If asAliveView returns null, Dagger's checkNotNull throws a NullPointerException with this
    // message instead of passing null on to a presenter.
    return Preconditions.checkNotNull(module.asAliveView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
