/*
 * Supplies the SignContract.View2 held by a SignViewProvider as a dagger Factory. get() and the
 * static provideSignerPresenter both delegate to the checked method, which asks the provider on
 * every call and refuses null.
 */
package cn.com.elromex.ui.contract.factory;

import cn.com.elromex.ui.contract.view.SignContract;

public final class ProvideSignerPresenterFactory implements dagger.internal.Factory<SignContract.View2> {
  private final SignViewProvider module;

  public ProvideSignerPresenterFactory(SignViewProvider module) {
    this.module = module;
  }

  @Override
  public SignContract.View2 get() {
    return provideSignerPresenter(module);
  }

  public static SignContract.View2 provideSignerPresenter(SignViewProvider module) {
    return provideSignerPresenterChecked(module);
  }

  public static ProvideSignerPresenterFactory create(SignViewProvider module) {
    return new ProvideSignerPresenterFactory(module);
  }

  public static SignContract.View2 provideSignerPresenterChecked(SignViewProvider module) {
    // A null from getSignContractView() makes checkNotNull throw NullPointerException with this
    // message.
    return dagger.internal.Preconditions.checkNotNull(module.getSignContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
