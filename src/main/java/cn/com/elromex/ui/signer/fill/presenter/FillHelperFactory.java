/*
 * Creates VerifyAmountPresenter2 objects for Dagger. A TransferCheckView is passed to the
 * constructor, then a ReservedModel and a PublicTransferModel2 are set through FillHelperInjector.
 * get() forwards the stored providers to the static newInstanceFromProviders, which builds a new
 * presenter on every call. newInstanceFromValue builds one from a view alone.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.TransferCheckContract;
import cn.com.elromex.ui.signer.fill.model.PublicTransferModel2;
import cn.com.elromex.ui.signer.fill.model.ReservedModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FillHelperFactory implements Factory<VerifyAmountPresenter2> {
    private Provider<TransferCheckContract.TransferCheckView> viewProvider;
    /**
     * Feeds the presenter's amountModel field.
     */
    private Provider<ReservedModel> amountModelProvider;
    /**
     * Feeds verifyAmountModel; it has the same PublicTransferModel2 type that
     * VerifyAmountPresenterFactory injects.
     */
    private Provider<PublicTransferModel2> verifyAmountModelProvider;

    public FillHelperFactory(Provider<TransferCheckContract.TransferCheckView> viewProvider, Provider<ReservedModel> amountModelProvider, Provider<PublicTransferModel2> verifyAmountModelProvider) {
        this.viewProvider = viewProvider;
        this.amountModelProvider = amountModelProvider;
        this.verifyAmountModelProvider = verifyAmountModelProvider;
    }

    @Override
    public VerifyAmountPresenter2 get() {
        return newInstanceFromProviders(viewProvider, amountModelProvider, verifyAmountModelProvider);
    }

    public static VerifyAmountPresenter2 newInstanceFromProviders(Provider<TransferCheckContract.TransferCheckView> viewProvider, Provider<ReservedModel> amountModelProvider, Provider<PublicTransferModel2> verifyAmountModelProvider) {
        // The presenter exists before any model is fetched, so if a model provider throws, the
        // partly built presenter is never returned.
        VerifyAmountPresenter2 result = new VerifyAmountPresenter2(viewProvider.get());
        FillHelperInjector.injectAmountModel(result, amountModelProvider.get());
        FillHelperInjector.injectVerifyAmountModel(result, verifyAmountModelProvider.get());
        return result;
    }

    /**
     * Returns a presenter with neither model set.
     */
    public static VerifyAmountPresenter2 newInstanceFromValue(TransferCheckContract.TransferCheckView view) {
        return new VerifyAmountPresenter2(view);
    }
}
