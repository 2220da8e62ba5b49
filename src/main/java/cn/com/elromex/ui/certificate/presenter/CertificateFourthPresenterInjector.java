/*
 * Assigns UpAgentPresenter's model fields directly, so those fields must stay accessible in this
 * package; setManager fills certificateModel, setRepository fills upAgentModel, and a null
 * argument is stored without any check.
 */
package cn.com.elromex.ui.certificate.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;

public final class CertificateFourthPresenterInjector {
  public static void setManager(UpAgentPresenter instance, CertificateOrderModel certificateModel) {
    instance.certificateModel = certificateModel;
  }

  public static void setRepository(UpAgentPresenter instance, CertificateUploadModel upAgentModel) {
    instance.upAgentModel = upAgentModel;
  }
}
