package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.PublicTransferContract;
import cn.com.elromex.ui.signer.fill.model.RegionTransferModel;
import dagger.a.b_2;
import javax.a.a_2;

public final class FillViewBinderFactory implements b_2<AccountInfoPresenter> {
    private a_2<PublicTransferContract.PublicTransferView> firstProvider;
    private a_2<RegionTransferModel> secondProvider;

    public AccountInfoPresenter get() {
        return newInstanceFromProviders(firstProvider, secondProvider);
    }

    /**
     * Builds an AccountInfoPresenter with the view through the constructor, then sets the
     * RegionTransferModel into its model field. The constructor sees no model yet.
     */
    public static AccountInfoPresenter newInstanceFromProviders(a_2<PublicTransferContract.PublicTransferView> viewProvider, a_2<RegionTransferModel> documentModelProvider) {
        AccountInfoPresenter result = new AccountInfoPresenter(viewProvider.b());
        FillViewBinderInjector.injectDocument(result, documentModelProvider.b());
        return result;
    }

    /**
     * Builds with the view only. The model field is left unassigned by this path.
     */
    public static AccountInfoPresenter newInstanceFromValue(PublicTransferContract.PublicTransferView view) {
        return new AccountInfoPresenter(view);

    }

    @Override
    public AccountInfoPresenter b() {
        return this.get();
    }
}
