/*
 * Creates ComVerPresenter objects for Dagger. get() passes the stored view and repository
 * providers to newInstance, which builds the presenter around a view and then sets comVerModel
 * through ComVerPresenterMembersInjector.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.contract.RealNameContract;
import cn.com.elromex.ui.verified.repository.LicenseRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComVerPresenterFactory implements Factory<ComVerPresenter> {
  private Provider<RealNameContract.RealNameView> viewProvider;

  private Provider<LicenseRepository> comVerModelProvider;

  public ComVerPresenterFactory(Provider<RealNameContract.RealNameView> viewProvider, Provider<LicenseRepository> comVerModelProvider) {
    this.viewProvider = viewProvider;
    this.comVerModelProvider = comVerModelProvider;
  }

  @Override
  public ComVerPresenter get() {
    return newInstance(viewProvider, comVerModelProvider);
  }

  /**
   * The constructor takes the view, so the LicenseRepository can only be set on the finished
   * instance. Both providers are queried on every call.
   */
  public static ComVerPresenter newInstance(Provider<RealNameContract.RealNameView> viewProvider, Provider<LicenseRepository> comVerModelProvider) {
    ComVerPresenter instance = new ComVerPresenter(viewProvider.get());
    ComVerPresenterMembersInjector.injectComVerModel(instance, comVerModelProvider.get());
    return instance;
  }

  /**
   * Does not run the members injector, so comVerModel is not assigned by this method.
   */
  public static ComVerPresenter createInstance(RealNameContract.RealNameView view) {
    return new ComVerPresenter(view);
  }
}
