package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.my.model.UserInfoModel;
import cn.com.elromex.ui.signer.fill.contract.UKeyOrderContract;
import cn.com.elromex.ui.signer.fill.model.OrderFeeModel;
import dagger.a.b_2;
import javax.a.a_2;

public final class PayPresenterFactory implements b_2<PayPresenter> {
    private a_2<UKeyOrderContract.UKeyOrderView> firstProvider;
    private a_2<OrderFeeModel> secondProvider;
    private a_2<CertificateOrderModel> thirdProvider;
    private a_2<UserInfoModel> fourthProvider;

    public PayPresenter get() {
        return newInstanceFromProviders(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * The presenter is built with the view first, and the three models are set after that. The
     * constructor therefore cannot rely on any model field.
     */
    public static PayPresenter newInstanceFromProviders(a_2<UKeyOrderContract.UKeyOrderView> viewProvider, a_2<OrderFeeModel> ukeyOrderModelProvider, a_2<CertificateOrderModel> certificateModelProvider, a_2<UserInfoModel> myModelProvider) {
        PayPresenter result = new PayPresenter(viewProvider.b());
        PayPresenterInjector.injectSeal(result, ukeyOrderModelProvider.b());
        PayPresenterInjector.injectCertificate(result, certificateModelProvider.b());
        PayPresenterInjector.injectProfile(result, myModelProvider.b());
        return result;
    }


    /**
     * Builds the presenter with the view only. The three model fields are left unset by this path.
     */
    public static PayPresenter newInstanceFromValue(UKeyOrderContract.UKeyOrderView view) {
        return new PayPresenter(view);

    }

    @Override
    public PayPresenter b() {
        return this.get();
    }
}
