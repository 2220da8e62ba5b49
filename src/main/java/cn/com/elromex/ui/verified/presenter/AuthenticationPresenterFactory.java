/*
 * Creates AuthenticationPresenter objects for Dagger from two providers kept in fields. get()
 * forwards them to newInstance, which builds the presenter around a view and then sets
 * authenticationModel through AuthenticationPresenterMembersInjector.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.contract.AuditContract;
import cn.com.elromex.ui.verified.repository.AuditRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthenticationPresenterFactory implements Factory<AuthenticationPresenter> {
  private Provider<AuditContract.AuditView> viewProvider;

  private Provider<AuditRepository> authenticationModelProvider;

  public AuthenticationPresenterFactory(Provider<AuditContract.AuditView> viewProvider, Provider<AuditRepository> authenticationModelProvider) {
    this.viewProvider = viewProvider;
    this.authenticationModelProvider = authenticationModelProvider;
  }

  @Override
  public AuthenticationPresenter get() {
    return newInstance(viewProvider, authenticationModelProvider);
  }

  /**
   * Order matters: the constructor needs the view, and the repository can only be set on the
   * finished instance. Each call asks both providers again, so sharing depends on how they are
   * scoped.
   */
  public static AuthenticationPresenter newInstance(Provider<AuditContract.AuditView> viewProvider, Provider<AuditRepository> authenticationModelProvider) {
    AuthenticationPresenter instance = new AuthenticationPresenter(viewProvider.get());
    AuthenticationPresenterMembersInjector.injectAuthenticationModel(instance, authenticationModelProvider.get());
    return instance;
  }

  /**
   * Skips the members injector, so authenticationModel is not assigned by this method.
   */
  public static AuthenticationPresenter createInstance(AuditContract.AuditView view) {
    return new AuthenticationPresenter(view);
  }
}
