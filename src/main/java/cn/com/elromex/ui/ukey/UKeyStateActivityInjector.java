/*
 * Sets a UKeyStateActivity's presenter field to a UKeyStatePresenter from the signer fill package.
 */
package cn.com.elromex.ui.ukey;

import cn.com.elromex.ui.signer.fill.presenter.UKeyStatePresenter;

public final class UKeyStateActivityInjector {
  public static void injectPresenter(UKeyStateActivity instance, UKeyStatePresenter presenter) {
    instance.presenter = presenter;
  }
}
