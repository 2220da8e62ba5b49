/*
 * Creates CompanyManualPresenter objects for Dagger from two providers kept in fields. get()
 * forwards them to newInstance, which builds the presenter around a view and then sets
 * companyManualModel through CompanyManualPresenterMembersInjector.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.contract.SimpleContract;
import cn.com.elromex.ui.verified.repository.ComAuditRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompanyManualPresenterFactory implements Factory<CompanyManualPresenter> {
  private Provider<SimpleContract.SimpleView> viewProvider;

  private Provider<ComAuditRepository> companyManualModelProvider;

  public CompanyManualPresenterFactory(Provider<SimpleContract.SimpleView> viewProvider, Provider<ComAuditRepository> companyManualModelProvider) {
    this.viewProvider = viewProvider;
    this.companyManualModelProvider = companyManualModelProvider;
  }

  @Override
  public CompanyManualPresenter get() {
    return newInstance(viewProvider, companyManualModelProvider);
  }

  /**
   * The constructor needs the view; the ComAuditRepository is assigned only after the instance
   * exists. Each call asks both providers again, so sharing depends on how they are scoped.
   */
  public static CompanyManualPresenter newInstance(Provider<SimpleContract.SimpleView> viewProvider, Provider<ComAuditRepository> companyManualModelProvider) {
    CompanyManualPresenter instance = new CompanyManualPresenter(viewProvider.get());
    CompanyManualPresenterMembersInjector.injectCompanyManualModel(instance, companyManualModelProvider.get());
    return instance;
  }

  /**
   * Skips the members injector, so companyManualModel is not assigned by this method.
   */
  public static CompanyManualPresenter createInstance(SimpleContract.SimpleView view) {
    return new CompanyManualPresenter(view);
  }
}
