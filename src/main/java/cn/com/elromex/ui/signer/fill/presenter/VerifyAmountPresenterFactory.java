package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.PublicTransferCheckContract;
import cn.com.elromex.ui.signer.fill.model.PublicTransferModel2;
import dagger.a.b_2;
import javax.a.a_2;

public final class VerifyAmountPresenterFactory implements b_2<VerifyAmountPresenter> {
    private a_2<PublicTransferCheckContract.PublicTransferCheckView> firstProvider;
    private a_2<PublicTransferModel2> secondProvider;

    public VerifyAmountPresenter get() {
        return newInstanceFromProviders(firstProvider, secondProvider);
    }

    /**
     * The view goes to the constructor, and verifyAmountModel is injected only after construction.
     * Code in the constructor must not use it.
     */
    public static VerifyAmountPresenter newInstanceFromProviders(a_2<PublicTransferCheckContract.PublicTransferCheckView> viewProvider, a_2<PublicTransferModel2> verifyAmountModelProvider) {
        VerifyAmountPresenter result = new VerifyAmountPresenter(viewProvider.b());
        VerifyAmountPresenterInjector.injectLayer(result, verifyAmountModelProvider.b());
        return result;
    }


    /**
     * Builds from a view alone. verifyAmountModel is not assigned here and must be injected
     * separately.
     */
    public static VerifyAmountPresenter newInstanceFromValue(PublicTransferCheckContract.PublicTransferCheckView view) {
        return new VerifyAmountPresenter(view);
    }

    @Override
    public VerifyAmountPresenter b() {
        return this.get();
    }
}
