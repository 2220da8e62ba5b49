/*
 * Assigns the supplied LicensePresenter to the activity's presenter field, checking nothing.
 */
package cn.com.elromex.ui.certificate;

import cn.com.elromex.ui.certificate.presenter.LicensePresenter;

public final class LicenseInjector {
  public static void injectPresenter(LicenseActivity instance, LicensePresenter presenter) {
    instance.presenter = presenter;
  }
}
