package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.contract.SimpleContract;
import cn.com.elromex.ui.verified.repository.ComAuditRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompanyManualPresenterFactory implements Factory<CompanyManualPresenter> {
  private Provider<SimpleContract.SimpleView> instanceProvider;

  private Provider<ComAuditRepository> memberProvider;

  public CompanyManualPresenterFactory(Provider<SimpleContract.SimpleView> instanceProvider, Provider<ComAuditRepository> memberProvider) {
    this.instanceProvider = instanceProvider;
    this.memberProvider = memberProvider;
  }

  @Override
  public CompanyManualPresenter get() {
    return newInstance(instanceProvider, memberProvider);
  }

  /**
   * Constructor first, then companyManualModel from the ComAuditRepository provider; the
   * constructor cannot rely on that field. If either provider throws, no presenter is returned.
   */
  public static CompanyManualPresenter newInstance(Provider<SimpleContract.SimpleView> instanceProvider, Provider<ComAuditRepository> memberProvider) {
    CompanyManualPresenter instance = new CompanyManualPresenter(instanceProvider.get());
    CompanyManualPresenterMembersInjector.injectField(instance, memberProvider.get());
    return instance;
  }

  public static CompanyManualPresenter createInstance(SimpleContract.SimpleView view) {
    // Leaves companyManualModel unset; inject it with CompanyManualPresenterMembersInjector.
    return new CompanyManualPresenter(view);
  }
}
