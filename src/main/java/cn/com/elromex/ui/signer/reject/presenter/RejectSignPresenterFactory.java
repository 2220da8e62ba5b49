/*
 * Makes RejectSignPresenter instances. get asks its providers for a view and a repository and sets
 * the repository on the new presenter, while createWithView only constructs it and leaves the
 * repository unset for the caller. The sign component takes the second path and injects the
 * repository itself.
 */
package cn.com.elromex.ui.signer.reject.presenter;

import cn.com.elromex.ui.signer.reject.contract.RejectSignContract;
import cn.com.elromex.ui.signer.reject.model.RejectSignRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectSignPresenterFactory implements Factory<RejectSignPresenter> {
  private Provider<RejectSignContract.RejectSignView> viewProvider;

  private Provider<RejectSignRepository> repositoryProvider;

  public RejectSignPresenterFactory(Provider<RejectSignContract.RejectSignView> viewProvider, Provider<RejectSignRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RejectSignPresenter get() {
    return createInstance();
  }

  public RejectSignPresenter createInstance() {
    return createWithProviders(viewProvider, repositoryProvider);
  }

  public static RejectSignPresenter createWithProviders(
      Provider<RejectSignContract.RejectSignView> viewProvider,
      Provider<RejectSignRepository> repositoryProvider) {
    // Each call asks the providers again; whether view and repository are shared depends only on
    // those providers.
    RejectSignPresenter instance = new RejectSignPresenter(viewProvider.get());
    RejectSignPresenterInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static RejectSignPresenter createWithView(RejectSignContract.RejectSignView view) {
    return new RejectSignPresenter(view);
  }
}
