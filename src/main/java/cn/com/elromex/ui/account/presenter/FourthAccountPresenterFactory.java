/*
 * Builds PhoneChangePresenter objects for Dagger from a NewPhoneContract.View and a NewPhoneModel.
 * get() passes the stored providers to the static create, which builds the presenter from the view
 * and then sets the model through FourthAccountPresenterInjector. Each call asks both providers
 * again.
 */
package cn.com.elromex.ui.account.presenter;

import cn.com.elromex.ui.account.contract.NewPhoneContract;
import cn.com.elromex.ui.account.model.NewPhoneModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FourthAccountPresenterFactory implements Factory<PhoneChangePresenter> {
  private Provider<NewPhoneContract.View> viewProvider;

  private Provider<NewPhoneModel> repositoryProvider;

  public FourthAccountPresenterFactory(
      Provider<NewPhoneContract.View> viewProvider,
      Provider<NewPhoneModel> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhoneChangePresenter get() {
    return create(viewProvider, repositoryProvider);
  }

  public static PhoneChangePresenter create(
      Provider<NewPhoneContract.View> viewProvider,
      Provider<NewPhoneModel> repositoryProvider) {
    // The view is the only constructor argument; the model is written into a field afterwards.
    PhoneChangePresenter result = new PhoneChangePresenter(viewProvider.get());
    FourthAccountPresenterInjector.injectRepository(result, repositoryProvider.get());
    return result;
  }

  /**
   * Builds from a view alone and sets no NewPhoneModel on the presenter.
   */
  public static PhoneChangePresenter create(NewPhoneContract.View model) {
    return new PhoneChangePresenter(model);
  }
}
