/*
 * Supplies a RegisterContract.View2 to Dagger by reading it from the RegisterViewCaster held in
 * module. get, provideModel and provideModelNonNull form one chain, so every path ends in the same
 * null check.
 */
package cn.com.elromex.ui.register.factory;

import cn.com.elromex.ui.register.contract.RegisterContract;

public final class ModelModule_ProvideModelFactory implements dagger.internal.Factory<RegisterContract.View2> {
  /**
   * Fixed at construction. get calls getView again on each call, so no view is cached here.
   */
  private final RegisterViewCaster module;

  @Override
  public RegisterContract.View2 get() {
    return provideModel(module);
  }

  public ModelModule_ProvideModelFactory(RegisterViewCaster module) {
    this.module = module;
  }

  public static RegisterContract.View2 provideModel(RegisterViewCaster instance) {
    return provideModelNonNull(instance);
  }

  public static ModelModule_ProvideModelFactory create(RegisterViewCaster module) {
    return new ModelModule_ProvideModelFactory(module);
  }

  public static RegisterContract.View2 provideModelNonNull(RegisterViewCaster instance) {
    // A null from getView stops here with a NullPointerException carrying this message, instead of
    // passing null on to whatever injects the view.
    return dagger.internal.Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
