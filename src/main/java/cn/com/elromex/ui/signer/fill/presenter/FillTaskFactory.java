package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.TransferContract;
import cn.com.elromex.ui.signer.fill.model.PublicTransferModel;
import dagger.a.b_2;
import javax.a.a_2;

public final class FillTaskFactory implements b_2<CompanyTransferPresenter> {
    private a_2<TransferContract.TransferView> firstProvider;
    private a_2<PublicTransferModel> secondProvider;

    public CompanyTransferPresenter get() {
        return newInstanceFromProviders(firstProvider, secondProvider);
    }

    /**
     * Builds a CompanyTransferPresenter from the TransferView, then sets companyModel. The model
     * is absent while the constructor runs.
     */
    public static CompanyTransferPresenter newInstanceFromProviders(a_2<TransferContract.TransferView> viewProvider, a_2<PublicTransferModel> companyModelProvider) {
        CompanyTransferPresenter result = new CompanyTransferPresenter(viewProvider.b());
        FillTaskInjector.injectStamp(result, companyModelProvider.b());
        return result;
    }


    /**
     * Builds with the view only. companyModel is not assigned by this path.
     */
    public static CompanyTransferPresenter newInstanceFromValue(TransferContract.TransferView view) {
        return new CompanyTransferPresenter(view);

    }

    @Override
    public CompanyTransferPresenter b() {
        return this.get();
    }
}
