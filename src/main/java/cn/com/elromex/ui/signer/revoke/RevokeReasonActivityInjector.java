/*
 * Assigns the presenter given by the Dagger component to a RevokeReasonActivity's presenter field.
 */
package cn.com.elromex.ui.signer.revoke;

import cn.com.elromex.ui.signer.revoke.injection2.RevokeReasonPresenter;

/**
 * Sets injected members on {@link RevokeReasonActivity}.
 */
public final class RevokeReasonActivityInjector {
  public static void injectPresenter(RevokeReasonActivity t, RevokeReasonPresenter presenter) {
    t.presenter = presenter;
  }
}
