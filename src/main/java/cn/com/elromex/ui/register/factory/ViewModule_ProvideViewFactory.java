/*
 * Supplies a RegisterPwContract.View2 to Dagger by reading it from the RegisterPwViewCaster held
 * in module. get delegates to provideView and then to provideViewNonNull, so each route meets the
 * same null check.
 */
package cn.com.elromex.ui.register.factory;

import cn.com.elromex.ui.register.contract.RegisterPwContract;

public final class ViewModule_ProvideViewFactory implements dagger.internal.Factory<RegisterPwContract.View2> {
  /**
   * Set once in the constructor. Nothing is cached: each get asks getView afresh.
   */
  private final RegisterPwViewCaster module;

  @Override
  public RegisterPwContract.View2 get() {
    return provideView(module);
  }

  public ViewModule_ProvideViewFactory(RegisterPwViewCaster module) {
    this.module = module;
  }

  public static RegisterPwContract.View2 provideView(RegisterPwViewCaster instance) {
    return provideViewNonNull(instance);
  }

  public static ViewModule_ProvideViewFactory create(RegisterPwViewCaster module) {
    return new ViewModule_ProvideViewFactory(module);
  }

  public static RegisterPwContract.View2 provideViewNonNull(RegisterPwViewCaster instance) {
    // If getView returns null, this throws a NullPointerException with this message rather than
    // handing null onward.
    return dagger.internal.Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
