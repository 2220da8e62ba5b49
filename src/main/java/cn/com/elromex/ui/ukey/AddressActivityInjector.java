/*
 * Sets an AddressActivity's presenter field to an AddressPresenter from the signer fill package.
 */
package cn.com.elromex.ui.ukey;

import cn.com.elromex.ui.signer.fill.presenter.AddressPresenter;

public final class AddressActivityInjector {
  public static void injectPresenter(AddressActivity instance, AddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
