/*
 * Makes RejectReasonPresenter instances in two ways. get pulls a view and a repository from the
 * stored providers and sets the repository after construction, while createWithView only
 * constructs the presenter and leaves the repository to the caller. The component in this package
 * uses createWithView and injects the repository itself.
 */
package cn.com.elromex.ui.signer.reject.presenter;

import cn.com.elromex.ui.signer.reject.contract.RejectReasonContract;
import cn.com.elromex.ui.signer.reject.model.RejectReasonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectReasonPresenterFactory implements Factory<RejectReasonPresenter> {
  private Provider<RejectReasonContract.RejectReasonView> viewProvider;

  private Provider<RejectReasonRepository> repositoryProvider;

  public RejectReasonPresenterFactory(Provider<RejectReasonContract.RejectReasonView> viewProvider, Provider<RejectReasonRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RejectReasonPresenter get() {
    return createInstance();
  }

  public RejectReasonPresenter createInstance() {
    return createWithProviders(viewProvider, repositoryProvider);
  }

  public static RejectReasonPresenter createWithProviders(
      Provider<RejectReasonContract.RejectReasonView> viewProvider,
      Provider<RejectReasonRepository> repositoryProvider) {
    // Both providers are asked again on every call, so whether view or repository is shared
    // depends on the providers passed in.
    RejectReasonPresenter instance = new RejectReasonPresenter(viewProvider.get());
    RejectReasonPresenterInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static RejectReasonPresenter createWithView(RejectReasonContract.RejectReasonView view) {
    return new RejectReasonPresenter(view);
  }
}
