/*
 * Stores the given SignInfoPresenter in a SignerListActivity's presenter field by direct
 * assignment, without a null check.
 */
package cn.com.elromex.ui.signer.signer;

import cn.com.elromex.ui.signer.signer.presenter.SignInfoPresenter;

public final class SignerListActivityInjector {
  public static void injectPresenter(final SignerListActivity instance,
      final SignInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
