package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.PackagePayContract;
import cn.com.elromex.ui.signer.fill.model.PackagePayStateModel;
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PaymentPresenter from a view, with a PackagePayStateModel and a PaymentStateModel
 * injected afterwards.
 */
public final class FillAssistantFactory implements Factory<PaymentPresenter> {
    private Provider<PackagePayContract.PackagePayView> remoteSourceProvider;
    private Provider<PackagePayStateModel> settingsProvider;
    private Provider<PaymentStateModel> validatorProvider;

    public FillAssistantFactory(Provider<PackagePayContract.PackagePayView> remoteSourceProvider, Provider<PackagePayStateModel> settingsProvider, Provider<PaymentStateModel> validatorProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
        this.settingsProvider = settingsProvider;
        this.validatorProvider = validatorProvider;
    }

    @Override
    public PaymentPresenter get() {
        return create();
    }

    public PaymentPresenter create()
    {
        return createInjected(remoteSourceProvider, settingsProvider, validatorProvider);
    }

    /**
     * Constructor first, then field injection. Neither model is available inside the
     * PaymentPresenter constructor.
     */
    public static PaymentPresenter createInjected(Provider<PackagePayContract.PackagePayView> remoteSourceProvider, Provider<PackagePayStateModel> settingsProvider, Provider<PaymentStateModel> validatorProvider) {
        PaymentPresenter payPresenter=new PaymentPresenter(remoteSourceProvider.get());
        PaymentPresenterInjector.injectSettings(payPresenter, settingsProvider.get());
        PaymentPresenterInjector.injectSignature(payPresenter, validatorProvider.get());
        return payPresenter;
    }

    /**
     * Injects neither model, so those fields stay unset unless the caller fills them.
     */
    public static PaymentPresenter createFromSource(PackagePayContract.PackagePayView remoteSourceProvider)
    {
        PaymentPresenter payPresenter=new PaymentPresenter(remoteSourceProvider);
        return payPresenter;
    }
}
