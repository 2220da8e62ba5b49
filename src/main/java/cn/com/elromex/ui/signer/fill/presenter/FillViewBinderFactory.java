/*
 * Produces AccountInfoPresenter objects for Dagger. A PublicTransferView from one provider is
 * passed to the constructor, then a RegionTransferModel from the other is written into
 * accountInfoModel through FillViewBinderInjector. get() uses the providers stored at
 * construction, and the static methods accept explicit providers or just a view.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.PublicTransferContract;
import cn.com.elromex.ui.signer.fill.model.RegionTransferModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FillViewBinderFactory implements Factory<AccountInfoPresenter> {
    private Provider<PublicTransferContract.PublicTransferView> viewProvider;
    private Provider<RegionTransferModel> accountInfoModelProvider;

    public FillViewBinderFactory(Provider<PublicTransferContract.PublicTransferView> viewProvider, Provider<RegionTransferModel> accountInfoModelProvider) {
        this.viewProvider = viewProvider;
        this.accountInfoModelProvider = accountInfoModelProvider;
    }

    @Override
    public AccountInfoPresenter get() {
        return newInstanceFromProviders(viewProvider, accountInfoModelProvider);
    }

    public static AccountInfoPresenter newInstanceFromProviders(Provider<PublicTransferContract.PublicTransferView> viewProvider, Provider<RegionTransferModel> accountInfoModelProvider) {
        // View first, model second: the model is set on a presenter that is already built, so the
        // constructor runs before accountInfoModel has this value.
        AccountInfoPresenter result = new AccountInfoPresenter(viewProvider.get());
        FillViewBinderInjector.injectAccountInfoModel(result, accountInfoModelProvider.get());
        return result;
    }

    /**
     * No model is injected; assigning accountInfoModel is left to the caller.
     */
    public static AccountInfoPresenter newInstanceFromValue(PublicTransferContract.PublicTransferView view) {
        return new AccountInfoPresenter(view);

    }
}
