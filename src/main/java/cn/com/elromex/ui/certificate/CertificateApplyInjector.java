/*
 * Hands an already built CertificatePresenter to the activity's presenter field, with no checks,
 * so null is stored unchanged.
 */
package cn.com.elromex.ui.certificate;

import cn.com.elromex.ui.certificate.presenter.CertificatePresenter;

public final class CertificateApplyInjector {
  public static void injectPresenter(CertificateApplyActivity instance, CertificatePresenter presenter) {
    instance.presenter = presenter;
  }
}
