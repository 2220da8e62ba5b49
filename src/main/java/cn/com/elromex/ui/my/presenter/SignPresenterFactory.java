/*
 * Builds SignPresenter objects. The SignView goes to the constructor, then a SignModel and a
 * CertificateOrderModel are injected into fields via SignPresenterMembersInjector. Each get()
 * calls the three providers once each, view first, and yields a new presenter.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.my.contract.SignContract;
import cn.com.elromex.ui.my.model.SignModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignPresenterFactory implements Factory<SignPresenter> {
    private Provider<SignContract.SignView> viewProvider;
    private Provider<SignModel> modelProvider;
    /**
     * Provides the certificate model that is written into the presenter's certificateModel field.
     */
    private Provider<CertificateOrderModel> certificateProvider;

    public SignPresenterFactory(Provider<SignContract.SignView> viewProvider, Provider<SignModel> modelProvider, Provider<CertificateOrderModel> certificateProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.certificateProvider = certificateProvider;
    }

    @Override
    public SignPresenter get() {
        return newInstance(this.viewProvider, this.modelProvider, this.certificateProvider);
    }

    public static SignPresenter newInstance(Provider<SignContract.SignView> viewProvider, Provider<SignModel> modelProvider, Provider<CertificateOrderModel> certificateProvider) {
        SignPresenter signPresenter = new SignPresenter(viewProvider.get());
        // injectModel stores the SignModel in createSignModel, and the certificate model follows.
        // Both are set only after the constructor has returned.
        SignPresenterMembersInjector.injectModel(signPresenter, modelProvider.get());
        SignPresenterMembersInjector.injectCertificate(signPresenter, certificateProvider.get());
        return signPresenter;
    }

    /**
     * View-only construction; neither createSignModel nor certificateModel is set.
     */
    public static SignPresenter newInstance(SignContract.SignView signView) {
        return new SignPresenter(signView);
    }
}
