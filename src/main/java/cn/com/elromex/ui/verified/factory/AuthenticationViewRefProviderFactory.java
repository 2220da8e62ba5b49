/*
 * Exposes the AuditContract.AuditView of an AuthenticationViewRef module as a Dagger Factory.
 * get(), provideInstance and provideChecked form one chain that ends in a single call to
 * asAuthenticationView. create wraps the module so the same module is read on every get().
 */
package cn.com.elromex.ui.verified.factory;

import cn.com.elromex.ui.verified.contract.AuditContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationViewRefProviderFactory implements Factory<AuditContract.AuditView> {
  private final AuthenticationViewRef module;

  public AuthenticationViewRefProviderFactory(AuthenticationViewRef module) {
    this.module = module;
  }

  @Override
  public AuditContract.AuditView get() {
    return provideInstance(module);
  }

  public static AuditContract.AuditView provideInstance(AuthenticationViewRef module) {
    return provideChecked(module);
  }

  public static AuthenticationViewRefProviderFactory create(AuthenticationViewRef module) {
    return new AuthenticationViewRefProviderFactory(module);
  }

  public static AuditContract.AuditView provideChecked(AuthenticationViewRef module) {
    // A null result from asAuthenticationView fails here with a NullPointerException carrying this
    // message, so no consumer receives a null view.
    return Preconditions.checkNotNull(module.asAuthenticationView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
