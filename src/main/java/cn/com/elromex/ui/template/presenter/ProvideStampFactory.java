/*
 * Serves TempSignSetContract.View2 from a TempSignSetPresenter's getView() as a Dagger Factory;
 * the instance path (get) and the static paths (provideStamp, provideStampChecked) share one null
 * check.
 */
package cn.com.elromex.ui.template.presenter;

import cn.com.elromex.ui.template.contract.TempSignSetContract.View2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStampFactory implements Factory<View2> {
  private final TempSignSetPresenter module;

  public ProvideStampFactory(TempSignSetPresenter module) {
    this.module = module;
  }

  @Override
  public View2 get() {
    return provideStamp(module);
  }

  public static View2 provideStamp(TempSignSetPresenter module) {
    return provideStampChecked(module);
  }

  public static ProvideStampFactory create(TempSignSetPresenter module) {
    // Only wraps the presenter; getView() is first called when get() runs, not at creation.
    return new ProvideStampFactory(module);
  }

  public static View2 provideStampChecked(TempSignSetPresenter module) {
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
