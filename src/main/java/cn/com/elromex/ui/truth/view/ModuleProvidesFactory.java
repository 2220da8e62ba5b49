/*
 * Supplies the verify-truth contract view by asking a VerifyTruthViewHelper for getContractView.
 * Each get goes through provideChecked, which turns a null result into a NullPointerException
 * carrying the message shown, so callers never receive null; VerifyTruthComponent wraps this
 * factory in DoubleCheck so the lookup happens once.
 */
package cn.com.elromex.ui.truth.view;

import cn.com.elromex.ui.truth.contract.VerifyTruthContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvidesFactory implements Factory<VerifyTruthContract.View2> {
  private final VerifyTruthViewHelper module;

  public ModuleProvidesFactory(VerifyTruthViewHelper module) {
    this.module = module;
  }

  @Override
  public VerifyTruthContract.View2 get() {
    return provideInstance(module);
  }

  public static ModuleProvidesFactory create(VerifyTruthViewHelper module) {
    return new ModuleProvidesFactory(module);
  }

  public static VerifyTruthContract.View2 provideInstance(VerifyTruthViewHelper module) {
    return provideChecked(module);
  }

  public static VerifyTruthContract.View2 provideChecked(VerifyTruthViewHelper module) {
    return Preconditions.checkNotNull(module.getContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
