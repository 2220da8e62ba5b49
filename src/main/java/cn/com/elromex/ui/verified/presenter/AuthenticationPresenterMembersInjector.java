/*
 * Assigns an AuditRepository to an AuthenticationPresenter's authenticationModel field once the
 * presenter has been constructed.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.repository.AuditRepository;

public final class AuthenticationPresenterMembersInjector {
  public static void injectAuthenticationModel(AuthenticationPresenter instance, AuditRepository authenticationModel) {
    instance.authenticationModel = authenticationModel;
  }
}
