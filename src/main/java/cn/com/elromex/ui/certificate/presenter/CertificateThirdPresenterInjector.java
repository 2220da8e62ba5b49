/*
 * Assigns LicensePresenter's model fields directly, so those fields must remain visible within
 * this package; setRepository fills licenseModel, setManager fills certificateModel, and nothing
 * checks for null.
 */
package cn.com.elromex.ui.certificate.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;

public final class CertificateThirdPresenterInjector {
  public static void setManager(LicensePresenter instance,
      CertificateOrderModel certificateModel) {
    instance.certificateModel = certificateModel;
  }

  public static void setRepository(LicensePresenter instance, CertificateUploadModel licenseModel) {
    instance.licenseModel = licenseModel;
  }
}
