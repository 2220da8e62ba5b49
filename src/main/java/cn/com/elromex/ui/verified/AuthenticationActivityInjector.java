/*
 * Gives an AuthenticationActivity its AuthenticationPresenter by assigning it directly to the
 * activity's presenter field.
 */
package cn.com.elromex.ui.verified;

import cn.com.elromex.ui.verified.presenter.AuthenticationPresenter;

public final class AuthenticationActivityInjector {
  public static void injectPresenter(AuthenticationActivity target, AuthenticationPresenter presenter) {
    target.presenter = presenter;
  }
}
