/*
 * Produces TransferPresenter objects. get() builds a presenter from the view provider, then sets
 * its transfer and signer models through TransferSignInjector. A one-argument newInstance builds a
 * presenter from a view alone and leaves both model fields for the caller to set, as
 * DaggerTransferSignComponent does.
 */
package cn.com.elromex.ui.signer.transfer.inject;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.signer.transfer.contract.TransferContract;
import cn.com.elromex.ui.signer.transfer.model.TransferModel;

/**
 * dagger Factory 对象
 */

public final class TransferSignMembersInjector_Factory implements dagger.internal.Factory<TransferPresenter> {
    private javax.inject.Provider<TransferContract.View2> viewProvider;

    private javax.inject.Provider<TransferModel> transferModelProvider;

    private javax.inject.Provider<AddSignerModel> addSignerModelProvider;

    public TransferSignMembersInjector_Factory(javax.inject.Provider<TransferContract.View2> viewProvider, javax.inject.Provider<TransferModel> transferModelProvider, javax.inject.Provider<AddSignerModel> addSignerModelProvider) {
        this.viewProvider = viewProvider;
        this.transferModelProvider = transferModelProvider;
        this.addSignerModelProvider = addSignerModelProvider;
    }

    @Override
    public TransferPresenter get() {
        // Passes the providers themselves rather than their values, so every get() reads each
        // provider again and returns a distinct presenter.
        return newInstance(viewProvider, transferModelProvider, addSignerModelProvider);

    }

    public static TransferPresenter newInstance(javax.inject.Provider<TransferContract.View2> viewProvider,
                                                javax.inject.Provider<TransferModel> transferModelProvider,
                                                javax.inject.Provider<AddSignerModel> addSignerModelProvider) {
        // Providers are read in a fixed order: view, then transfer model, then signer model.
        // Whether each read returns a new or a shared object depends on the provider passed in.
        TransferPresenter instance = new TransferPresenter(viewProvider.get());
        TransferSignInjector.injectTransferModel(instance, transferModelProvider.get());
        TransferSignInjector.injectAddSignerModel(instance, addSignerModelProvider.get());
        return instance;
    }

    /**
     * Leaves transferModel and addSigneModel unset, so the caller must inject them before the
     * presenter uses either.
     */
    public static TransferPresenter newInstance(TransferContract.View2 view) {
        return new TransferPresenter(view);
    }
}
