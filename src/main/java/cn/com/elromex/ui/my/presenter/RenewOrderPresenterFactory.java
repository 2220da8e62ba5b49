/*
 * Creates RenewOrderPresenter instances. The RenewOrderView is given to the constructor, and the
 * RenewOrderModel is then written into the presenter's ukRenewalModel field. Every get() asks both
 * providers again and returns a fresh presenter.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.RenewOrderContract;
import cn.com.elromex.ui.my.model.RenewOrderModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RenewOrderPresenterFactory implements Factory<RenewOrderPresenter> {
    private Provider<RenewOrderContract.RenewOrderView> viewProvider;
    private Provider<RenewOrderModel> modelProvider;

    public RenewOrderPresenterFactory(Provider<RenewOrderContract.RenewOrderView> viewProvider, Provider<RenewOrderModel> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public RenewOrderPresenter get() {
        return newInstance(this.viewProvider, this.modelProvider);
    }

    public static RenewOrderPresenter newInstance(Provider<RenewOrderContract.RenewOrderView> viewProvider, Provider<RenewOrderModel> modelProvider) {
        RenewOrderPresenter renewOrderPresenter = new RenewOrderPresenter(viewProvider.get());
        // The injector writes this model into a field named ukRenewalModel, not one named after
        // RenewOrderModel.
        RenewOrderPresenterMembersInjector.injectModel(renewOrderPresenter, modelProvider.get());
        return renewOrderPresenter;
    }

    /**
     * View-only construction; ukRenewalModel is not written.
     */
    public static RenewOrderPresenter newInstance(RenewOrderContract.RenewOrderView renewOrderView) {
        return new RenewOrderPresenter(renewOrderView);
    }
}
