/*
 * Supplies the TemplateContract.View2 held by a TemplateViewProvider as a dagger Factory. get()
 * and the static provideDetailPresenter both delegate to the checked method, which fetches the
 * view afresh each time and rejects null.
 */
package cn.com.elromex.ui.contract.factory;

import cn.com.elromex.ui.contract.view.TemplateContract;

public final class ProvideDetailPresenterFactory implements dagger.internal.Factory<TemplateContract.View2> {
  private final TemplateViewProvider module;

  public ProvideDetailPresenterFactory(TemplateViewProvider module) {
    this.module = module;
  }

  @Override
  public TemplateContract.View2 get() {
    return provideDetailPresenter(module);
  }

  public static TemplateContract.View2 provideDetailPresenter(TemplateViewProvider module) {
    return provideDetailPresenterChecked(module);
  }

  public static ProvideDetailPresenterFactory create(TemplateViewProvider module) {
    return new ProvideDetailPresenterFactory(module);
  }

  public static TemplateContract.View2 provideDetailPresenterChecked(TemplateViewProvider module) {
    // If getTemplateContractView() returns null, this throws NullPointerException with the message
    // instead of passing null on.
    return dagger.internal.Preconditions.checkNotNull(module.getTemplateContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
