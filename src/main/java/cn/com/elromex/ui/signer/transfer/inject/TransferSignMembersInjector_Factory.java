package cn.com.elromex.ui.signer.transfer.inject;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.signer.transfer.contract.TransferContract;
import cn.com.elromex.ui.signer.transfer.model.TransferModel;

/**
 * dagger Factory 对象
 */

public final class TransferSignMembersInjector_Factory implements dagger.internal.Factory<TransferPresenter> {
    private javax.inject.Provider<TransferContract.View2> presenterProvider;

    private javax.inject.Provider<TransferModel> dataSourceProvider;

    private javax.inject.Provider<AddSignerModel> signerPresenterProvider;

    @Override
    public TransferPresenter get() {
        return newInstance(presenterProvider, dataSourceProvider, signerPresenterProvider);

    }

    /**
     * Builds the presenter with its view, then sets the transfer model and then the signer model,
     * reading each provider once.
     */
    public static TransferPresenter newInstance(javax.inject.Provider<TransferContract.View2> presenterProvider,
                                                javax.inject.Provider<TransferModel> dataSourceProvider,
                                                javax.inject.Provider<AddSignerModel> signerPresenterProvider) {
        TransferPresenter instance = new TransferPresenter(presenterProvider.get());
        TransferSignInjector.injectTransferModel(instance, dataSourceProvider.get());
        TransferSignInjector.injectAddSignerModel(instance, signerPresenterProvider.get());
        return instance;
    }

    /**
     * Returns a presenter holding only its view. Callers must set both models afterwards, as the
     * component's injectPresenter does.
     */
    public static TransferPresenter newInstance(TransferContract.View2 presenterProvider) {
        return new TransferPresenter(presenterProvider);
    }
}
