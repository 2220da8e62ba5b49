/*
 * Writes AddressPresenter's addressModel and certificateModel fields directly. The two methods are
 * independent and can run in either order, and neither checks its argument for null.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.signer.fill.model.RegionModel;

public final class FillControllerInjector {
    public static void injectAddressModel(AddressPresenter instance, RegionModel addressModel) {
        instance.addressModel = addressModel;
    }

    public static void injectCertificate(AddressPresenter instance, CertificateOrderModel certificateModel) {
        instance.certificateModel = certificateModel;
    }
}
