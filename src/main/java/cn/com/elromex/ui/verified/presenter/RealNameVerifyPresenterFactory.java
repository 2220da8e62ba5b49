/*
 * Builds RealNameVerifyPresenter objects for Dagger from two providers kept in fields. get()
 * forwards them to newInstance, which constructs the presenter around an UploadView2 and then sets
 * perVerModel through RealNameVerifyPresenterMembersInjector.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.contract.UploadContract;
import cn.com.elromex.ui.verified.repository.PersonalRealRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealNameVerifyPresenterFactory implements Factory<RealNameVerifyPresenter> {
  private Provider<UploadContract.UploadView2> viewProvider;

  private Provider<PersonalRealRepository> perVerModelProvider;

  public RealNameVerifyPresenterFactory(Provider<UploadContract.UploadView2> viewProvider, Provider<PersonalRealRepository> perVerModelProvider) {
    this.viewProvider = viewProvider;
    this.perVerModelProvider = perVerModelProvider;
  }

  @Override
  public RealNameVerifyPresenter get() {
    return newInstance(viewProvider, perVerModelProvider);
  }

  /**
   * The view goes in through the constructor; the PersonalRealRepository can only be set
   * afterwards on the instance. Each call asks both providers again.
   */
  public static RealNameVerifyPresenter newInstance(Provider<UploadContract.UploadView2> viewProvider, Provider<PersonalRealRepository> perVerModelProvider) {
    RealNameVerifyPresenter instance = new RealNameVerifyPresenter(viewProvider.get());
    RealNameVerifyPresenterMembersInjector.injectPerVerModel(instance, perVerModelProvider.get());
    return instance;
  }

  /**
   * Skips the members injector, so perVerModel is not assigned by this method.
   */
  public static RealNameVerifyPresenter createInstance(UploadContract.UploadView2 view) {
    return new RealNameVerifyPresenter(view);
  }
}
