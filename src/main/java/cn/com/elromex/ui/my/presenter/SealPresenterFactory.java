/*
 * Creates SealPresenter objects for the UkeyView by combining a view with three models. The view
 * reaches the constructor; the SealModel, CertificateOrderModel and UkeyModel are then written
 * into fields through SealPresenterMembersInjector. Each get() calls all four providers once, in
 * the order view, seal model, certificate model, UkeyModel, and returns a new presenter.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.my.contract.UkeyContract;
import cn.com.elromex.ui.my.model.SealModel;
import cn.com.elromex.ui.my.model.UkeyModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SealPresenterFactory implements Factory<SealPresenter> {
    /**
     * The constructor sets these provider references once and get() reads them. A null provider is
     * not caught until get() runs.
     */
    private Provider<UkeyContract.UkeyView> viewProvider;
    private Provider<SealModel> modelProvider;
    private Provider<CertificateOrderModel> certificateProvider;
    /**
     * Supplies the UkeyModel that ends up in the presenter's createUkeySealModel field.
     */
    private Provider<UkeyModel> createUkeySealModelProvider;

    public SealPresenterFactory(Provider<UkeyContract.UkeyView> viewProvider, Provider<SealModel> modelProvider, Provider<CertificateOrderModel> certificateProvider, Provider<UkeyModel> createUkeySealModelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.certificateProvider = certificateProvider;
        this.createUkeySealModelProvider = createUkeySealModelProvider;
    }

    @Override
    public SealPresenter get() {
        // Forwards all four stored providers to the static newInstance, so get() and a direct
        // newInstance call build presenters the same way.
        return newInstance(this.viewProvider, this.modelProvider, this.certificateProvider, this.createUkeySealModelProvider);
    }

    /**
     * Three fields follow construction: sealModel, certificateModel, then createUkeySealModel. Each
     * setter writes only its own field, so their relative order does not matter, but all three are
     * unset while the constructor runs.
     */
    public static SealPresenter newInstance(Provider<UkeyContract.UkeyView> viewProvider, Provider<SealModel> modelProvider, Provider<CertificateOrderModel> certificateProvider, Provider<UkeyModel> createUkeySealModelProvider) {
        SealPresenter sealPresenter = new SealPresenter(viewProvider.get());
        SealPresenterMembersInjector.injectModel(sealPresenter, modelProvider.get());
        SealPresenterMembersInjector.injectCertificate(sealPresenter, certificateProvider.get());
        SealPresenterMembersInjector.injectCreateUkeySealModel(sealPresenter, createUkeySealModelProvider.get());
        return sealPresenter;
    }

    /**
     * Constructs with the view only; sealModel, certificateModel and createUkeySealModel are not
     * written here.
     */
    public static SealPresenter newInstance(UkeyContract.UkeyView ukeyView) {
        return new SealPresenter(ukeyView);
    }
}
