/*
 * Writes CertificatePresenter's two model fields directly, which requires them to stay visible
 * within this package; no checks are made, so null or a repeat call simply overwrites the field.
 */
package cn.com.elromex.ui.certificate.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;

public final class CertificatePresenterInjector {
  public static void setRepository(CertificatePresenter instance,
      CertificateUploadModel upAgentModel) {
    instance.upAgentModel = upAgentModel;
  }

  public static void setManager(CertificatePresenter instance,
      CertificateOrderModel certificateModel) {
    instance.certificateModel = certificateModel;
  }
}
