/*
 * Writes the given AddSignerPresenter straight into an AddSignerActivity's presenter field, with
 * no null check.
 */
package cn.com.elromex.ui.signer.signer;

import cn.com.elromex.ui.signer.signer.presenter.AddSignerPresenter;

public final class AddSignerActivityInjector {
  public static void injectPresenter(final AddSignerActivity instance,
      final AddSignerPresenter presenter) {
    instance.presenter = presenter;
  }
}
