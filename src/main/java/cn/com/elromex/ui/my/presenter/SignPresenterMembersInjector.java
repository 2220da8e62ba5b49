/*
 * Static setters for the certificateModel and createSignModel fields of SignPresenter, each
 * overwriting its field. SignPresenterFactory calls injectModel, then injectCertificate, right
 * after construction.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.my.model.SignModel;

public final class SignPresenterMembersInjector {
    public static void injectCertificate(SignPresenter signPresenter, CertificateOrderModel certificateOrderModel) {
        signPresenter.certificateModel = certificateOrderModel;
    }

    public static void injectModel(SignPresenter signPresenter, SignModel signModel) {
        signPresenter.createSignModel = signModel;
    }
}
