/*
 * Builds ManualVerifyPresenter objects for Dagger. get() passes the view and AuditInfoRepository
 * providers to newInstance, which constructs the presenter around a StatusView and then sets
 * personManualModel through ManualVerifyPresenterMembersInjector.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.contract.StatusContract;
import cn.com.elromex.ui.verified.repository.AuditInfoRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManualVerifyPresenterFactory implements Factory<ManualVerifyPresenter> {
  private Provider<StatusContract.StatusView> viewProvider;

  private Provider<AuditInfoRepository> personManualModelProvider;

  public ManualVerifyPresenterFactory(Provider<StatusContract.StatusView> viewProvider, Provider<AuditInfoRepository> personManualModelProvider) {
    this.viewProvider = viewProvider;
    this.personManualModelProvider = personManualModelProvider;
  }

  @Override
  public ManualVerifyPresenter get() {
    return newInstance(viewProvider, personManualModelProvider);
  }

  /**
   * The constructor takes the view, so the repository can only be set on the built instance. Both
   * providers are asked on every call, so sharing depends on those providers.
   */
  public static ManualVerifyPresenter newInstance(Provider<StatusContract.StatusView> viewProvider, Provider<AuditInfoRepository> personManualModelProvider) {
    ManualVerifyPresenter instance = new ManualVerifyPresenter(viewProvider.get());
    ManualVerifyPresenterMembersInjector.injectPersonManualModel(instance, personManualModelProvider.get());
    return instance;
  }

  /**
   * Does not call the members injector, so personManualModel is not assigned by this method.
   */
  public static ManualVerifyPresenter createInstance(StatusContract.StatusView view) {
    return new ManualVerifyPresenter(view);
  }
}
