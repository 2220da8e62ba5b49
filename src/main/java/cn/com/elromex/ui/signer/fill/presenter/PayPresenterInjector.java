/*
 * Sets PayPresenter's three model fields, ukeyOrderModel, certificateModel and myModel, by direct
 * assignment. Each method touches only one field, so callers may set any subset, and values are
 * stored without null checks.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.my.model.UserInfoModel;
import cn.com.elromex.ui.signer.fill.model.OrderFeeModel;

public final class PayPresenterInjector {
    public static void injectUkeyOrderModel(PayPresenter instance, OrderFeeModel ukeyOrderModel) {
        instance.ukeyOrderModel = ukeyOrderModel;
    }

    public static void injectCertificate(PayPresenter instance, CertificateOrderModel certificateModel) {
        instance.certificateModel = certificateModel;
    }

    public static void injectMyModel(PayPresenter instance, UserInfoModel myModel) {
        instance.myModel = myModel;
    }
}
