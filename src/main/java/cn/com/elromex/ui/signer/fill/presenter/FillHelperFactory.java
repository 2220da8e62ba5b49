package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.TransferCheckContract;
import cn.com.elromex.ui.signer.fill.model.PublicTransferModel2;
import cn.com.elromex.ui.signer.fill.model.ReservedModel;
import dagger.a.b_2;
import javax.a.a_2;

public final class FillHelperFactory implements b_2<VerifyAmountPresenter2> {
    private a_2<TransferCheckContract.TransferCheckView> firstProvider;
    private a_2<ReservedModel> secondProvider;
    private a_2<PublicTransferModel2> thirdProvider;

    public VerifyAmountPresenter2 get() {
        return newInstanceFromProviders(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Constructs with the view, then injects amountModel and verifyAmountModel in that order.
     * Neither model is set while the constructor runs, and each provider is asked once per
     * presenter.
     */
    public static VerifyAmountPresenter2 newInstanceFromProviders(a_2<TransferCheckContract.TransferCheckView> viewProvider, a_2<ReservedModel> amountModelProvider, a_2<PublicTransferModel2> verifyAmountModelProvider) {
        VerifyAmountPresenter2 result = new VerifyAmountPresenter2(viewProvider.b());
        FillHelperInjector.injectSigner(result, amountModelProvider.b());
        FillHelperInjector.injectLayer(result, verifyAmountModelProvider.b());
        return result;
    }

    /**
     * Builds with the view only. Both model fields stay unset here.
     */
    public static VerifyAmountPresenter2 newInstanceFromValue(TransferCheckContract.TransferCheckView view) {
        return new VerifyAmountPresenter2(view);
    }

    @Override
    public VerifyAmountPresenter2 b() {
        return this.get();
    }
}
