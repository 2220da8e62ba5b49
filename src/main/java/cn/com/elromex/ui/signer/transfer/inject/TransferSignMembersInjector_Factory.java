package cn.com.elromex.ui.signer.transfer.inject;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.signer.transfer.contract.TransferContract;
import cn.com.elromex.ui.signer.transfer.model.TransferModel;

/**
 * dagger Factory 对象
 */

public final class TransferSignMembersInjector_Factory implements dagger.a.b_2<TransferPresenter> {
    private javax.a.a_2<TransferContract.View2> presenterProvider;

    private javax.a.a_2<TransferModel> dataSourceProvider;

    private javax.a.a_2<AddSignerModel> signerPresenterProvider;

    public TransferPresenter get() {
        return newInstance(presenterProvider, dataSourceProvider, signerPresenterProvider);

    }

    /**
     * Builds the presenter with its view, then sets the transfer model and then the signer model,
     * reading each provider once.
     */
    public static TransferPresenter newInstance(javax.a.a_2<TransferContract.View2> presenterProvider,
                                                javax.a.a_2<TransferModel> dataSourceProvider,
                                                javax.a.a_2<AddSignerModel> signerPresenterProvider) {
        TransferPresenter instance = new TransferPresenter(presenterProvider.b());
        TransferSignInjector.injectTransferModel(instance, dataSourceProvider.b());
        TransferSignInjector.injectAddSignerModel(instance, signerPresenterProvider.b());
        return instance;
    }

    /**
     * Returns a presenter holding only its view. Callers must set both models afterwards, as the
     * component's injectPresenter does.
     */
    public static TransferPresenter newInstance(TransferContract.View2 presenterProvider) {
        return new TransferPresenter(presenterProvider);
    }

    @Override
    public Object b() {
        return get();
    }
}
