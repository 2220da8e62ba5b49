/*
 * Builds VerifyTruthPresenter instances from a contract view and, optionally, a VerifyTruthModel.
 * get and create construct the presenter with the view and then set its model through
 * PresenterInjector, pulling each value from its provider on every call; newInstance skips the
 * model and leaves the caller to set it, as VerifyTruthComponent does.
 */
package cn.com.elromex.ui.truth.presenter;

import cn.com.elromex.ui.truth.contract.VerifyTruthContract;
import cn.com.elromex.ui.truth.model.VerifyTruthModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<VerifyTruthPresenter> {
  private Provider<VerifyTruthContract.View2> viewProvider;

  private Provider<VerifyTruthModel> repositoryProvider;

  public PresenterFactory(Provider<VerifyTruthContract.View2> viewProvider, Provider<VerifyTruthModel> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyTruthPresenter get() {
    return create(viewProvider, repositoryProvider);
  }

  public static VerifyTruthPresenter create(Provider<VerifyTruthContract.View2> viewProvider, Provider<VerifyTruthModel> repositoryProvider) {
    VerifyTruthPresenter instance = new VerifyTruthPresenter(viewProvider.get());
    PresenterInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static VerifyTruthPresenter newInstance(VerifyTruthContract.View2 view) {
    return new VerifyTruthPresenter(view);
  }
}
