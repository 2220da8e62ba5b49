/*
 * Produces AddressPresenter instances for Dagger from three providers. A ProvinceView goes to the
 * constructor, then a RegionModel and a CertificateOrderModel are assigned through
 * FillControllerInjector. Each get() makes a new presenter and calls get() once on every provider.
 * newInstanceFromValue skips both models and uses only the view.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.signer.fill.contract.ProvinceContract;
import cn.com.elromex.ui.signer.fill.model.RegionModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FillControllerFactory implements Factory<AddressPresenter> {
    /**
     * Supplies the constructor argument; the two model providers below feed field assignments made
     * afterwards.
     */
    private Provider<ProvinceContract.ProvinceView> viewProvider;
    private Provider<RegionModel> addressModelProvider;
    private Provider<CertificateOrderModel> certificateModelProvider;

    public FillControllerFactory(Provider<ProvinceContract.ProvinceView> viewProvider, Provider<RegionModel> addressModelProvider, Provider<CertificateOrderModel> certificateModelProvider) {
        this.viewProvider = viewProvider;
        this.addressModelProvider = addressModelProvider;
        this.certificateModelProvider = certificateModelProvider;
    }

    @Override
    public AddressPresenter get() {
        return newInstanceFromProviders(viewProvider, addressModelProvider, certificateModelProvider);
    }

    public static AddressPresenter newInstanceFromProviders(Provider<ProvinceContract.ProvinceView> viewProvider, Provider<RegionModel> addressModelProvider, Provider<CertificateOrderModel> certificateModelProvider) {
        // The order is view, then address model, then certificate model; if a provider throws, the
        // build stops before any later provider is asked.
        AddressPresenter result = new AddressPresenter(viewProvider.get());
        FillControllerInjector.injectAddressModel(result, addressModelProvider.get());
        FillControllerInjector.injectCertificate(result, certificateModelProvider.get());
        return result;
    }


    /**
     * Leaves both model fields unset; FillControllerInjector can fill them.
     */
    public static AddressPresenter newInstanceFromValue(ProvinceContract.ProvinceView view) {
        return new AddressPresenter(view);

    }
}
