/*
 * Exposes the TemplateDisorderContract.View2 of a TemplateDisorderPresenter through Dagger's
 * Factory interface, routing get(), provideSeal and provideSealChecked into a single getView()
 * call.
 */
package cn.com.elromex.ui.template.presenter;

import cn.com.elromex.ui.template.contract.TemplateDisorderContract.View2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSealFactory implements Factory<View2> {
  private final TemplateDisorderPresenter module;

  public ProvideSealFactory(TemplateDisorderPresenter module) {
    this.module = module;
  }

  @Override
  public View2 get() {
    return provideSeal(module);
  }

  public static View2 provideSeal(TemplateDisorderPresenter module) {
    return provideSealChecked(module);
  }

  public static ProvideSealFactory create(TemplateDisorderPresenter module) {
    return new ProvideSealFactory(module);
  }

  /**
   * A null from getView() makes checkNotNull throw NullPointerException with this message, so a
   * caller of get() never receives null.
   */
  public static View2 provideSealChecked(TemplateDisorderPresenter module) {
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
