/*
 * Builds password-change presenters from a view provider and a model provider. The constructor
 * receives the view, then the model is set on the finished object through
 * ModifyPasswdPresenterInjector. Each get() pulls one view and one model, so sharing depends on
 * what the providers return.
 */
package cn.com.elromex.ui.password.presenter;

import cn.com.elromex.ui.password.contract.ModifyPasswordContract;
import cn.com.elromex.ui.password.model.ModifyPasswordModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModifyPasswdPresenterFactory implements
    Factory<ModifyPasswordPresenter> {
  private Provider<ModifyPasswordContract.View2> viewProvider;

  private Provider<ModifyPasswordModel> modelProvider;

  public ModifyPasswdPresenterFactory(
      Provider<ModifyPasswordContract.View2> viewProvider,
      Provider<ModifyPasswordModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ModifyPasswordPresenter get() {
    return newModifyPasswordPresenter(viewProvider, modelProvider);
  }

  public static ModifyPasswordPresenter newModifyPasswordPresenter(
      Provider<ModifyPasswordContract.View2> viewProvider,
      Provider<ModifyPasswordModel> modelProvider) {
    // The view is needed for construction. The model comes after, so the constructor never sees
    // it.
    ModifyPasswordPresenter presenter = newModifyPasswordPresenter(viewProvider.get());
    ModifyPasswdPresenterInjector.injectModel(presenter, modelProvider.get());
    return presenter;
  }

  /**
   * Constructs with the view only. Callers must still set modifyModel through
   * ModifyPasswdPresenterInjector.
   */
  public static ModifyPasswordPresenter newModifyPasswordPresenter(
      ModifyPasswordContract.View2 view) {
    return new ModifyPasswordPresenter(view);
  }
}
