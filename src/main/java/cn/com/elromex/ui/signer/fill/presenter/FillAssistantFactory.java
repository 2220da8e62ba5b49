/*
 * Builds PaymentPresenter objects for Dagger. get() goes through create() to createInjected, which
 * takes a view from its provider, constructs the presenter with it, and then sets the package and
 * order state models through PaymentPresenterInjector. Each get() asks every provider again, so
 * the providers decide whether presenters or models are shared. createFromSource builds a
 * presenter from a view alone and sets neither model.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.PackagePayContract;
import cn.com.elromex.ui.signer.fill.model.PackagePayStateModel;
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FillAssistantFactory implements Factory<PaymentPresenter> {
    private Provider<PackagePayContract.PackagePayView> viewProvider;
    private Provider<PackagePayStateModel> packageStateModelProvider;
    private Provider<PaymentStateModel> ukOrderStateModelProvider;

    public FillAssistantFactory(Provider<PackagePayContract.PackagePayView> viewProvider, Provider<PackagePayStateModel> packageStateModelProvider, Provider<PaymentStateModel> ukOrderStateModelProvider) {
        this.viewProvider = viewProvider;
        this.packageStateModelProvider = packageStateModelProvider;
        this.ukOrderStateModelProvider = ukOrderStateModelProvider;
    }

    @Override
    public PaymentPresenter get() {
        return create();
    }

    public PaymentPresenter create()
    {
        return createInjected(viewProvider, packageStateModelProvider, ukOrderStateModelProvider);
    }

    public static PaymentPresenter createInjected(Provider<PackagePayContract.PackagePayView> viewProvider, Provider<PackagePayStateModel> packageStateModelProvider, Provider<PaymentStateModel> ukOrderStateModelProvider) {
        // The models are injected after the constructor returns, so the constructor cannot rely on
        // them being set.
        PaymentPresenter payPresenter=new PaymentPresenter(viewProvider.get());
        PaymentPresenterInjector.injectPackageStateModel(payPresenter, packageStateModelProvider.get());
        PaymentPresenterInjector.injectUkOrderStateModel(payPresenter, ukOrderStateModelProvider.get());
        return payPresenter;
    }

    public static PaymentPresenter createFromSource(PackagePayContract.PackagePayView view)
    {
        // No injector call is made here, so both state-model fields keep whatever the constructor
        // gives them.
        PaymentPresenter payPresenter=new PaymentPresenter(view);
        return payPresenter;
    }
}
