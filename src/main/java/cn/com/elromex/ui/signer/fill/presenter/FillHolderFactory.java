/*
 * Builds BankListPresenter objects for Dagger by passing a BankView to the constructor and then
 * setting a BankModel through FillHolderInjector. get() reuses the stored providers. The static
 * methods build from explicit providers or, with no model at all, from a view alone.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.BankContract;
import cn.com.elromex.ui.signer.fill.model.BankModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FillHolderFactory implements Factory<BankListPresenter> {
    private Provider<BankContract.BankView> viewProvider;
    private Provider<BankModel> bankListModelProvider;

    public FillHolderFactory(Provider<BankContract.BankView> viewProvider, Provider<BankModel> bankListModelProvider) {
        this.viewProvider = viewProvider;
        this.bankListModelProvider = bankListModelProvider;
    }

    @Override
    public BankListPresenter get() {
        return newInstanceFromProviders(viewProvider, bankListModelProvider);
    }

    public static BankListPresenter newInstanceFromProviders(Provider<BankContract.BankView> viewProvider, Provider<BankModel> bankListModelProvider) {
        // Each call asks both providers again, so whether presenters share a view or a model
        // depends on how those providers behave.
        BankListPresenter result = new BankListPresenter(viewProvider.get());
        FillHolderInjector.injectBankListModel(result, bankListModelProvider.get());
        return result;
    }

    /**
     * bankListModel is not assigned on this path.
     */
    public static BankListPresenter newInstanceFromValue(BankContract.BankView view) {
        return new BankListPresenter(view);

    }
}
