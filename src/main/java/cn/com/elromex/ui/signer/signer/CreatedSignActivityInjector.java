/*
 * Assigns the given SignPresenter to a CreatedSignActivity's presenter field, replacing whatever
 * value it held.
 */
package cn.com.elromex.ui.signer.signer;

import cn.com.elromex.ui.signer.signer.presenter.SignPresenter;

public final class CreatedSignActivityInjector {
  public static void injectPresenter(final CreatedSignActivity instance,
      final SignPresenter presenter) {
    instance.presenter = presenter;
  }
}
