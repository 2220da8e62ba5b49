package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.my.model.SealModel;
import cn.com.elromex.ui.my.model.UkeyModel;

public final class SealPresenterMembersInjector {
    public static void injectModel(SealPresenter sealPresenter, SealModel sealModel) {
        sealPresenter.sealModel = sealModel;
    }

    public static void injectCertificate(SealPresenter sealPresenter, CertificateOrderModel certificateOrderModel) {
        sealPresenter.certificateModel = certificateOrderModel;
    }

    /**
     * injectCreateUkeySealModel stores the UkeyModel in createUkeySealModel. The factory feeds it
     * from createUkeySealModelProvider, and any earlier value is replaced.
     */
    public static void injectCreateUkeySealModel(SealPresenter sealPresenter, UkeyModel ukeyModel) {
        sealPresenter.createUkeySealModel = ukeyModel;
    }
}
