/*
 * Hands out the TemplatePreviewContract.View2 held by a TemplatePreviewPresenter, as a Dagger
 * Factory whose get() and static helpers all end in one null-checked getView() call.
 */
package cn.com.elromex.ui.template.presenter;

import cn.com.elromex.ui.template.contract.TemplatePreviewContract.View2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideImageFactory implements Factory<View2> {
  /**
   * Kept for the factory's lifetime; get() calls its getView() afresh each time, so no view is
   * cached here.
   */
  private final TemplatePreviewPresenter module;

  public ProvideImageFactory(TemplatePreviewPresenter module) {
    this.module = module;
  }

  @Override
  public View2 get() {
    return provideImage(module);
  }

  public static View2 provideImage(TemplatePreviewPresenter module) {
    return provideImageChecked(module);
  }

  public static ProvideImageFactory create(TemplatePreviewPresenter module) {
    return new ProvideImageFactory(module);
  }

  public static View2 provideImageChecked(TemplatePreviewPresenter module) {
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
