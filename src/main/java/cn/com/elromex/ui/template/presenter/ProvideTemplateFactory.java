/*
 * Turns an EditSignerPresenter into a Dagger Factory for EditSignerContract.View2, returning its
 * getView() result on each get() call.
 */
package cn.com.elromex.ui.template.presenter;

import cn.com.elromex.ui.template.contract.EditSignerContract.View2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTemplateFactory implements Factory<View2> {
  /**
   * The single presenter consulted by every get().
   */
  private final EditSignerPresenter module;

  public ProvideTemplateFactory(EditSignerPresenter module) {
    this.module = module;
  }

  @Override
  public View2 get() {
    return provideTemplate(module);
  }

  public static View2 provideTemplate(EditSignerPresenter module) {
    return provideTemplateChecked(module);
  }

  public static ProvideTemplateFactory create(EditSignerPresenter module) {
    return new ProvideTemplateFactory(module);
  }

  public static View2 provideTemplateChecked(EditSignerPresenter module) {
    // Throws NullPointerException carrying this message when getView() yields null; otherwise the
    // same view object is returned unchanged.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
