/*
 * Builds PackagePayPresenter objects for Dagger from a PackageOrderView, a user-info model and an
 * order model. get() delegates to create(), which hands the three stored providers to
 * createInjected. There the presenter is constructed with the view, and then FillPresenterInjector
 * sets its myModel and packagePayModel fields. Every call asks each provider again.
 * createFromSource takes an already-built view and sets neither model.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.my.model.UserInfoModel;
import cn.com.elromex.ui.signer.fill.contract.PackageOrderContract;
import cn.com.elromex.ui.signer.fill.model.PackageOrderModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FillPresenterFactory implements Factory<PackagePayPresenter> {
    private Provider<PackageOrderContract.PackageOrderView> viewProvider;
    private Provider<UserInfoModel> myModelProvider;
    private Provider<PackageOrderModel> packagePayModelProvider;

    public FillPresenterFactory(Provider<PackageOrderContract.PackageOrderView> viewProvider, Provider<UserInfoModel> myModelProvider, Provider<PackageOrderModel> packagePayModelProvider) {
        this.viewProvider = viewProvider;
        this.myModelProvider = myModelProvider;
        this.packagePayModelProvider = packagePayModelProvider;
    }

    @Override
    public PackagePayPresenter get() {
        return create();
    }

    public PackagePayPresenter create()
    {
        return createInjected(viewProvider, myModelProvider, packagePayModelProvider);
    }

    public static PackagePayPresenter createInjected(
            Provider<PackageOrderContract.PackageOrderView> viewProvider,
            Provider<UserInfoModel> myModelProvider,
            Provider<PackageOrderModel> packagePayModelProvider)
    {
        // The view is the only constructor argument. The two models arrive afterwards, so they are
        // unset while the constructor runs.
        PackagePayPresenter packagePayPresenter=new PackagePayPresenter(viewProvider.get());
        FillPresenterInjector.injectMyModel(packagePayPresenter, myModelProvider.get());
        FillPresenterInjector.injectPackagePayModel(packagePayPresenter, packagePayModelProvider.get());
        return packagePayPresenter;
    }

    public static PackagePayPresenter createFromSource(PackageOrderContract.PackageOrderView view)
    {
        // Nothing here sets myModel or packagePayModel.
        PackagePayPresenter packagePayPresenter=new PackagePayPresenter(view);
        return packagePayPresenter;
    }
}
