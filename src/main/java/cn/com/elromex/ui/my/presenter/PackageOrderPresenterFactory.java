/*
 * Builds PackageOrderPresenter objects from a view provider and a PackageOrderModel provider.
 * get() delegates to the static newInstance, which constructs the presenter around the view and
 * then injects the model through PackageOrderPresenterMembersInjector.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.PackageOrderContract;
import cn.com.elromex.ui.my.model.PackageOrderModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PackageOrderPresenterFactory implements Factory<PackageOrderPresenter> {
    /**
     * Stored as passed in; neither provider is called until get().
     */
    private Provider<PackageOrderContract.PackageOrderView> viewProvider;
    private Provider<PackageOrderModel> modelProvider;

    public PackageOrderPresenterFactory(Provider<PackageOrderContract.PackageOrderView> viewProvider, Provider<PackageOrderModel> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public PackageOrderPresenter get() {
        return newInstance(this.viewProvider, this.modelProvider);
    }

    public static PackageOrderPresenter newInstance(Provider<PackageOrderContract.PackageOrderView> viewProvider, Provider<PackageOrderModel> modelProvider) {
        // The view provider is called first and the model provider second. If either throws, no
        // presenter is returned.
        PackageOrderPresenter packageOrderPresenter = new PackageOrderPresenter(viewProvider.get());
        PackageOrderPresenterMembersInjector.injectPackageOrderModel(packageOrderPresenter, modelProvider.get());
        return packageOrderPresenter;
    }

    /**
     * Creates the presenter without a model; packageOrderModel is not written here.
     */
    public static PackageOrderPresenter newInstance(PackageOrderContract.PackageOrderView packageOrderView) {
        return new PackageOrderPresenter(packageOrderView);
    }
}
