/*
 * Creates VerifyAmountPresenter objects for Dagger from a PublicTransferCheckView and a
 * PublicTransferModel2. The view is the constructor argument, and the model is set afterwards
 * through VerifyAmountPresenterInjector. FillHelperFactory builds VerifyAmountPresenter2 with two
 * models, whereas only this one model is injected here.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.PublicTransferCheckContract;
import cn.com.elromex.ui.signer.fill.model.PublicTransferModel2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VerifyAmountPresenterFactory implements Factory<VerifyAmountPresenter> {
    private Provider<PublicTransferCheckContract.PublicTransferCheckView> viewProvider;
    /**
     * Queried once per build, after the presenter has been created.
     */
    private Provider<PublicTransferModel2> verifyAmountModelProvider;

    public VerifyAmountPresenterFactory(Provider<PublicTransferCheckContract.PublicTransferCheckView> viewProvider, Provider<PublicTransferModel2> verifyAmountModelProvider) {
        this.viewProvider = viewProvider;
        this.verifyAmountModelProvider = verifyAmountModelProvider;
    }

    @Override
    public VerifyAmountPresenter get() {
        return newInstanceFromProviders(viewProvider, verifyAmountModelProvider);
    }

    public static VerifyAmountPresenter newInstanceFromProviders(Provider<PublicTransferCheckContract.PublicTransferCheckView> viewProvider, Provider<PublicTransferModel2> verifyAmountModelProvider) {
        VerifyAmountPresenter result = new VerifyAmountPresenter(viewProvider.get());
        VerifyAmountPresenterInjector.injectVerifyAmountModel(result, verifyAmountModelProvider.get());
        return result;
    }


    /**
     * Returns a presenter with verifyAmountModel unset.
     */
    public static VerifyAmountPresenter newInstanceFromValue(PublicTransferCheckContract.PublicTransferCheckView view) {
        return new VerifyAmountPresenter(view);
    }
}
