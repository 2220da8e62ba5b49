/*
 * Stores the given IdentityPresenter in the activity's presenter field, with no checks.
 */
package cn.com.elromex.ui.certificate;

import cn.com.elromex.ui.certificate.presenter.IdentityPresenter;

public final class IdentityCardInjector {
  public static void injectPresenter(IdentityCardActivity instance, IdentityPresenter presenter) {
    instance.presenter = presenter;
  }
}
