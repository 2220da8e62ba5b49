package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.signer.fill.contract.ProvinceContract;
import cn.com.elromex.ui.signer.fill.model.RegionModel;
import dagger.a.b_2;
import javax.a.a_2;

public final class FillControllerFactory implements b_2<AddressPresenter> {
    private a_2<ProvinceContract.ProvinceView> firstProvider;
    private a_2<RegionModel> secondProvider;
    private a_2<CertificateOrderModel> thirdProvider;

    public AddressPresenter get() {
        return newInstanceFromProviders(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Each provider is called once per presenter. The view goes to the constructor, then the
     * RegionModel and CertificateOrderModel are set, so neither model exists during construction.
     */
    public static AddressPresenter newInstanceFromProviders(a_2<ProvinceContract.ProvinceView> viewProvider, a_2<RegionModel> addressModelProvider, a_2<CertificateOrderModel> certificateModelProvider) {
        AddressPresenter result = new AddressPresenter(viewProvider.b());
        FillControllerInjector.injectPage(result, addressModelProvider.b());
        FillControllerInjector.injectCertificate(result, certificateModelProvider.b());
        return result;
    }


    /**
     * Builds with the view only. addressModel and certificateModel are left unset here.
     */
    public static AddressPresenter newInstanceFromValue(ProvinceContract.ProvinceView view) {
        return new AddressPresenter(view);

    }

    @Override
    public AddressPresenter b() {
        return this.get();
    }
}
