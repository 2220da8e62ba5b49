/*
 * Assembles PayPresenter objects for Dagger from four providers. The UKeyOrderView is handed to
 * the constructor, then an OrderFeeModel, a CertificateOrderModel and a UserInfoModel are written
 * into the presenter through PayPresenterInjector. get() passes the stored providers to
 * newInstanceFromProviders, which queries each provider once per call and returns a new presenter.
 * newInstanceFromValue builds one from a view with no models.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.my.model.UserInfoModel;
import cn.com.elromex.ui.signer.fill.contract.UKeyOrderContract;
import cn.com.elromex.ui.signer.fill.model.OrderFeeModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayPresenterFactory implements Factory<PayPresenter> {
    private Provider<UKeyOrderContract.UKeyOrderView> viewProvider;
    /**
     * Its OrderFeeModel ends up in the presenter's ukeyOrderModel field.
     */
    private Provider<OrderFeeModel> ukeyOrderModelProvider;
    private Provider<CertificateOrderModel> certificateModelProvider;
    /**
     * Its UserInfoModel ends up in the presenter's myModel field.
     */
    private Provider<UserInfoModel> myModelProvider;

    public PayPresenterFactory(Provider<UKeyOrderContract.UKeyOrderView> viewProvider, Provider<OrderFeeModel> ukeyOrderModelProvider, Provider<CertificateOrderModel> certificateModelProvider, Provider<UserInfoModel> myModelProvider) {
        this.viewProvider = viewProvider;
        this.ukeyOrderModelProvider = ukeyOrderModelProvider;
        this.certificateModelProvider = certificateModelProvider;
        this.myModelProvider = myModelProvider;
    }

    @Override
    public PayPresenter get() {
        return newInstanceFromProviders(viewProvider, ukeyOrderModelProvider, certificateModelProvider, myModelProvider);
    }

    public static PayPresenter newInstanceFromProviders(Provider<UKeyOrderContract.UKeyOrderView> viewProvider, Provider<OrderFeeModel> ukeyOrderModelProvider, Provider<CertificateOrderModel> certificateModelProvider, Provider<UserInfoModel> myModelProvider) {
        // The injection order is fixed as view, order model, certificate model, then user model;
        // if any provider throws, the later ones are not asked.
        PayPresenter result = new PayPresenter(viewProvider.get());
        PayPresenterInjector.injectUkeyOrderModel(result, ukeyOrderModelProvider.get());
        PayPresenterInjector.injectCertificate(result, certificateModelProvider.get());
        PayPresenterInjector.injectMyModel(result, myModelProvider.get());
        return result;
    }


    /**
     * Leaves all three model fields unset.
     */
    public static PayPresenter newInstanceFromValue(UKeyOrderContract.UKeyOrderView view) {
        return new PayPresenter(view);

    }
}
