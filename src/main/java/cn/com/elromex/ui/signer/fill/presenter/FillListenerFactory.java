package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.PackageListContract;
import cn.com.elromex.ui.signer.fill.model.PackageListModel;
import dagger.a.b_2;
import javax.a.a_2;

public final class FillListenerFactory implements b_2<PackageListPresenter> {
    private a_2<PackageListContract.PackageListView> firstProvider;
    private a_2<PackageListModel> secondProvider;

    public PackageListPresenter get() {
        return newInstanceFromProviders(firstProvider, secondProvider);
    }

    /**
     * PackageListPresenter gets its view in the constructor, and packageListModel is assigned only
     * afterwards. The constructor must not read it.
     */
    public static PackageListPresenter newInstanceFromProviders(a_2<PackageListContract.PackageListView> viewProvider, a_2<PackageListModel> packageListModelProvider) {
        PackageListPresenter result = new PackageListPresenter(viewProvider.b());
        FillListenerInjector.injectRecord(result, packageListModelProvider.b());
        return result;
    }

    /**
     * Builds with the view only. packageListModel is not set by this path.
     */
    public static PackageListPresenter newInstanceFromValue(PackageListContract.PackageListView view) {
        return new PackageListPresenter(view);

    }

    @Override
    public PackageListPresenter b() {
        return this.get();
    }
}
