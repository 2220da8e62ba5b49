/*
 * Builds BindWechatPresenter objects for Dagger, with the view provider typed as
 * SettingsContract.View. get() passes the three stored providers to the static create. That method
 * builds the presenter from the view, then sets the BindWXModel and the LoginModel, in that order,
 * through FifthAccountPresenterInjector. Every call pulls a value from each provider again.
 */
package cn.com.elromex.ui.account.presenter;

import cn.com.elromex.ui.account.contract.SettingsContract;
import cn.com.elromex.ui.account.model.BindWXModel;
import cn.com.elromex.ui.login.model.LoginModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FifthAccountPresenterFactory implements Factory<BindWechatPresenter> {
  private Provider<SettingsContract.View> viewProvider;

  private Provider<BindWXModel> repositoryProvider;

  private Provider<LoginModel> loginRepositoryProvider;

  public FifthAccountPresenterFactory(
      Provider<SettingsContract.View> viewProvider,
      Provider<BindWXModel> repositoryProvider,
      Provider<LoginModel> loginRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public BindWechatPresenter get() {
    return create(viewProvider, repositoryProvider, loginRepositoryProvider);
  }

  public static BindWechatPresenter create(
      Provider<SettingsContract.View> viewProvider,
      Provider<BindWXModel> repositoryProvider,
      Provider<LoginModel> loginRepositoryProvider) {
    // Only the view goes to the constructor; both models are written into fields once the object
    // exists.
    BindWechatPresenter result = new BindWechatPresenter(viewProvider.get());
    FifthAccountPresenterInjector.injectRepository(result, repositoryProvider.get());
    FifthAccountPresenterInjector.injectLoginRepository(result, loginRepositoryProvider.get());
    return result;
  }

  /**
   * Builds from a view alone and sets neither the BindWXModel nor the LoginModel.
   */
  public static BindWechatPresenter create(SettingsContract.View model) {
    return new BindWechatPresenter(model);
  }
}
