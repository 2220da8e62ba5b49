package cn.com.elromex.ui.signer.revoke;

import cn.com.elromex.ui.signer.revoke.injection2.RevokePresenter;

/**
 * Sets injected members on {@link RevokeActivity}.
 */
public final class RevokeActivityInjector {
  /**
   * Stores the presenter as given and replaces any earlier value.
   */
  public static void injectPresenter(RevokeActivity t, RevokePresenter presenter) {
    t.presenter = presenter;
  }
}
