/*
 * Writes IdentityPresenter's model fields directly, so they must stay package-visible;
 * setRepository fills identityModel, setManager fills certificateModel, and null is stored without
 * a check.
 */
package cn.com.elromex.ui.certificate.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;

public final class CertificateSecondPresenterInjector {
  public static void setManager(IdentityPresenter instance,
      CertificateOrderModel certificateModel) {
    instance.certificateModel = certificateModel;
  }

  public static void setRepository(IdentityPresenter instance,
      CertificateUploadModel identityModel) {
    instance.identityModel = identityModel;
  }
}
