/*
 * Builds ChangePhonePresenter objects for Dagger. get() hands the two stored providers to the
 * static create, which builds the presenter from the view and then sets its ChangePhoneModel
 * through AccountPresenterInjector. Each get() call asks both providers again, so whether callers
 * share one view or model depends on those providers.
 */
package cn.com.elromex.ui.account.presenter;

import cn.com.elromex.ui.account.contract.ChangePhoneContract;
import cn.com.elromex.ui.account.model.ChangePhoneModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<ChangePhonePresenter> {
  private Provider<ChangePhoneContract.View> viewProvider;

  private Provider<ChangePhoneModel> repositoryProvider;

  public AccountPresenterFactory(
      Provider<ChangePhoneContract.View> viewProvider,
      Provider<ChangePhoneModel> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePhonePresenter get() {
    return create(viewProvider, repositoryProvider);
  }

  public static ChangePhonePresenter create(
      Provider<ChangePhoneContract.View> viewProvider,
      Provider<ChangePhoneModel> repositoryProvider) {
    // The view is the only constructor argument, so it has to be fetched first; the model is set
    // on the object afterwards.
    ChangePhonePresenter result = new ChangePhonePresenter(viewProvider.get());
    AccountPresenterInjector.injectRepository(result, repositoryProvider.get());
    return result;
  }

  /**
   * Builds from a view alone and sets no ChangePhoneModel on the presenter.
   */
  public static ChangePhonePresenter create(ChangePhoneContract.View model) {
    return new ChangePhonePresenter(model);
  }
}
