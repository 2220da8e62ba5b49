/*
 * Sets a UKeyOrderActivity's presenter field to a PayPresenter from the signer fill package.
 */
package cn.com.elromex.ui.ukey;

import cn.com.elromex.ui.signer.fill.presenter.PayPresenter;

public final class UKeyOrderActivityInjector {
  public static void injectPresenter(UKeyOrderActivity instance, PayPresenter presenter) {
    instance.presenter = presenter;
  }
}
