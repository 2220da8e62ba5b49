package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.contract.AuditContract;
import cn.com.elromex.ui.verified.repository.AuditRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthenticationPresenterFactory implements Factory<AuthenticationPresenter> {
  private Provider<AuditContract.AuditView> instanceProvider;

  private Provider<AuditRepository> memberProvider;

  public AuthenticationPresenterFactory(Provider<AuditContract.AuditView> instanceProvider, Provider<AuditRepository> memberProvider) {
    this.instanceProvider = instanceProvider;
    this.memberProvider = memberProvider;
  }

  @Override
  public AuthenticationPresenter get() {
    return newInstance(instanceProvider, memberProvider);
  }

  /**
   * The view goes through the constructor and the AuditRepository into authenticationModel
   * afterwards, so the constructor runs before that field is assigned. Each call asks both
   * providers again.
   */
  public static AuthenticationPresenter newInstance(Provider<AuditContract.AuditView> instanceProvider, Provider<AuditRepository> memberProvider) {
    AuthenticationPresenter instance = new AuthenticationPresenter(instanceProvider.get());
    AuthenticationPresenterMembersInjector.injectField(instance, memberProvider.get());
    return instance;
  }

  /**
   * Does not set authenticationModel; callers must inject it themselves.
   */
  public static AuthenticationPresenter createInstance(AuditContract.AuditView view) {
    return new AuthenticationPresenter(view);
  }
}
