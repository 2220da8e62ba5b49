/*
 * Builds CompanyTransferPresenter objects for Dagger from a TransferView and a
 * PublicTransferModel. The view goes to the constructor, then FillTaskInjector sets companyModel
 * on the new instance. get() routes through newInstanceFromProviders, and newInstanceFromValue
 * builds without a model from a ready view.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.TransferContract;
import cn.com.elromex.ui.signer.fill.model.PublicTransferModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FillTaskFactory implements Factory<CompanyTransferPresenter> {
    private Provider<TransferContract.TransferView> viewProvider;
    /**
     * Its model ends up in the presenter's companyModel field, not in a constructor argument.
     */
    private Provider<PublicTransferModel> companyModelProvider;

    public FillTaskFactory(Provider<TransferContract.TransferView> viewProvider, Provider<PublicTransferModel> companyModelProvider) {
        this.viewProvider = viewProvider;
        this.companyModelProvider = companyModelProvider;
    }

    @Override
    public CompanyTransferPresenter get() {
        return newInstanceFromProviders(viewProvider, companyModelProvider);
    }

    public static CompanyTransferPresenter newInstanceFromProviders(Provider<TransferContract.TransferView> viewProvider, Provider<PublicTransferModel> companyModelProvider) {
        // Builds a new presenter per call, querying each provider once.
        CompanyTransferPresenter result = new CompanyTransferPresenter(viewProvider.get());
        FillTaskInjector.injectCompanyModel(result, companyModelProvider.get());
        return result;
    }


    /**
     * companyModel remains unassigned on this path.
     */
    public static CompanyTransferPresenter newInstanceFromValue(TransferContract.TransferView view) {
        return new CompanyTransferPresenter(view);

    }
}
