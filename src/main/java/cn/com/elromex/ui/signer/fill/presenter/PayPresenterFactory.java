package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.my.model.UserInfoModel;
import cn.com.elromex.ui.signer.fill.contract.UKeyOrderContract;
import cn.com.elromex.ui.signer.fill.model.OrderFeeModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayPresenterFactory implements Factory<PayPresenter> {
    private Provider<UKeyOrderContract.UKeyOrderView> firstProvider;
    private Provider<OrderFeeModel> secondProvider;
    private Provider<CertificateOrderModel> thirdProvider;
    private Provider<UserInfoModel> fourthProvider;

    public PayPresenterFactory(Provider<UKeyOrderContract.UKeyOrderView> firstProvider, Provider<OrderFeeModel> secondProvider, Provider<CertificateOrderModel> thirdProvider, Provider<UserInfoModel> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public PayPresenter get() {
        return newInstanceFromProviders(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * The presenter is built with the view first, and the three models are set after that. The
     * constructor therefore cannot rely on any model field.
     */
    public static PayPresenter newInstanceFromProviders(Provider<UKeyOrderContract.UKeyOrderView> viewProvider, Provider<OrderFeeModel> ukeyOrderModelProvider, Provider<CertificateOrderModel> certificateModelProvider, Provider<UserInfoModel> myModelProvider) {
        PayPresenter result = new PayPresenter(viewProvider.get());
        PayPresenterInjector.injectSeal(result, ukeyOrderModelProvider.get());
        PayPresenterInjector.injectCertificate(result, certificateModelProvider.get());
        PayPresenterInjector.injectProfile(result, myModelProvider.get());
        return result;
    }


    /**
     * Builds the presenter with the view only. The three model fields are left unset by this path.
     */
    public static PayPresenter newInstanceFromValue(UKeyOrderContract.UKeyOrderView view) {
        return new PayPresenter(view);

    }
}
