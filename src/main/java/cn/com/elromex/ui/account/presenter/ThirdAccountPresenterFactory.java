/*
 * Builds LogoutPresenter objects for Dagger from a LogoutContract.View and a LogoutModel. get()
 * passes the stored providers to the static create, which builds the presenter from the view and
 * then sets the model through ThirdAccountPresenterInjector. Each call asks both providers again.
 */
package cn.com.elromex.ui.account.presenter;

import cn.com.elromex.ui.account.contract.LogoutContract;
import cn.com.elromex.ui.account.model.LogoutModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdAccountPresenterFactory implements Factory<LogoutPresenter> {
  private Provider<LogoutContract.View> viewProvider;

  private Provider<LogoutModel> repositoryProvider;

  public ThirdAccountPresenterFactory(
      Provider<LogoutContract.View> viewProvider,
      Provider<LogoutModel> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutPresenter get() {
    return create(viewProvider, repositoryProvider);
  }

  public static LogoutPresenter create(
      Provider<LogoutContract.View> viewProvider,
      Provider<LogoutModel> repositoryProvider) {
    // The view is the only constructor argument; the model is written into a field afterwards.
    LogoutPresenter result = new LogoutPresenter(viewProvider.get());
    ThirdAccountPresenterInjector.injectRepository(result, repositoryProvider.get());
    return result;
  }

  /**
   * Builds from a view alone and sets no LogoutModel.
   */
  public static LogoutPresenter create(LogoutContract.View model) {
    return new LogoutPresenter(model);
  }
}
