/*
 * Creates PackageListPresenter objects for Dagger. The PackageListView from one provider goes into
 * the constructor, and the PackageListModel from the other is assigned afterwards through
 * FillListenerInjector. get() delegates to the static newInstanceFromProviders with the stored
 * providers, so both paths build presenters the same way.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.PackageListContract;
import cn.com.elromex.ui.signer.fill.model.PackageListModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FillListenerFactory implements Factory<PackageListPresenter> {
    private Provider<PackageListContract.PackageListView> viewProvider;
    private Provider<PackageListModel> packageListModelProvider;

    public FillListenerFactory(Provider<PackageListContract.PackageListView> viewProvider, Provider<PackageListModel> packageListModelProvider) {
        this.viewProvider = viewProvider;
        this.packageListModelProvider = packageListModelProvider;
    }

    @Override
    public PackageListPresenter get() {
        return newInstanceFromProviders(viewProvider, packageListModelProvider);
    }

    public static PackageListPresenter newInstanceFromProviders(Provider<PackageListContract.PackageListView> viewProvider, Provider<PackageListModel> packageListModelProvider) {
        // The constructor takes the view; the model is set only once the presenter exists.
        PackageListPresenter result = new PackageListPresenter(viewProvider.get());
        FillListenerInjector.injectPackageListModel(result, packageListModelProvider.get());
        return result;
    }

    /**
     * Skips the model; packageListModel stays unset unless the caller assigns it.
     */
    public static PackageListPresenter newInstanceFromValue(PackageListContract.PackageListView view) {
        return new PackageListPresenter(view);

    }
}
