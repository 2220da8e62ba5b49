/*
 * Builds FingerSetPresenter objects for Dagger from a FingerSetContract.View and a FingerSetModel.
 * get() passes the stored providers to the static create, which builds the presenter from the view
 * and then sets the model through SecondAccountPresenterInjector. Each call asks both providers
 * again.
 */
package cn.com.elromex.ui.account.presenter;

import cn.com.elromex.ui.account.contract.FingerSetContract;
import cn.com.elromex.ui.account.model.FingerSetModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondAccountPresenterFactory implements Factory<FingerSetPresenter> {
  private Provider<FingerSetContract.View> viewProvider;

  private Provider<FingerSetModel> repositoryProvider;

  public SecondAccountPresenterFactory(
      Provider<FingerSetContract.View> viewProvider,
      Provider<FingerSetModel> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FingerSetPresenter get() {
    return create(viewProvider, repositoryProvider);
  }

  public static FingerSetPresenter create(
      Provider<FingerSetContract.View> viewProvider,
      Provider<FingerSetModel> repositoryProvider) {
    // The view is the only constructor argument; the model is written into a field afterwards.
    FingerSetPresenter result = new FingerSetPresenter(viewProvider.get());
    SecondAccountPresenterInjector.injectRepository(result, repositoryProvider.get());
    return result;
  }

  /**
   * Builds from a view alone and sets no FingerSetModel on the presenter.
   */
  public static FingerSetPresenter create(FingerSetContract.View model) {
    return new FingerSetPresenter(model);
  }
}
