/*
 * Provides the TemplateFillContract.View2 owned by a TemplateFillPresenter to Dagger, fetching it
 * through getView() whenever get() is invoked rather than once up front.
 */
package cn.com.elromex.ui.template.presenter;

import cn.com.elromex.ui.template.contract.TemplateFillContract.View2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTextFactory implements Factory<View2> {
  private final TemplateFillPresenter module;

  public ProvideTextFactory(TemplateFillPresenter module) {
    this.module = module;
  }

  @Override
  public View2 get() {
    return provideText(module);
  }

  public static View2 provideText(TemplateFillPresenter module) {
    return provideTextChecked(module);
  }

  public static ProvideTextFactory create(TemplateFillPresenter module) {
    return new ProvideTextFactory(module);
  }

  public static View2 provideTextChecked(TemplateFillPresenter module) {
    // Dagger's checkNotNull returns the view if present and throws NullPointerException with this
    // text if it is null.
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
