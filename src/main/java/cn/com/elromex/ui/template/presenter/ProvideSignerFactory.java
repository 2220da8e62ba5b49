/*
 * Supplies the TempBaseFillContract.View2 that a TempBaseFillPresenter returns from getView(), for
 * Dagger to inject wherever that view type is requested.
 */
package cn.com.elromex.ui.template.presenter;

import cn.com.elromex.ui.template.contract.TempBaseFillContract.View2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSignerFactory implements Factory<View2> {
  private final TempBaseFillPresenter module;

  public ProvideSignerFactory(TempBaseFillPresenter module) {
    this.module = module;
  }

  @Override
  public View2 get() {
    // Delegates through the static path each time, so every get() re-reads the presenter's view
    // and throws NullPointerException if it is null.
    return provideSigner(module);
  }

  public static View2 provideSigner(TempBaseFillPresenter module) {
    return provideSignerChecked(module);
  }

  public static ProvideSignerFactory create(TempBaseFillPresenter module) {
    return new ProvideSignerFactory(module);
  }

  public static View2 provideSignerChecked(TempBaseFillPresenter module) {
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
