package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.UKeyPaymentContract;
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;
import dagger.a.b_2;
import javax.a.a_2;

public final class UKeyStatePresenterFactory implements b_2<UKeyStatePresenter> {
    private a_2<UKeyPaymentContract.UKeyPaymentView> firstProvider;
    private a_2<PaymentStateModel> secondProvider;

    public UKeyStatePresenter get() {
        return newInstanceFromProviders(firstProvider, secondProvider);
    }

    /**
     * The view reaches the constructor, and ukOrderStateModel is assigned afterwards. It is not
     * yet set while the constructor runs.
     */
    public static UKeyStatePresenter newInstanceFromProviders(a_2<UKeyPaymentContract.UKeyPaymentView> viewProvider, a_2<PaymentStateModel> ukOrderStateModelProvider) {
        UKeyStatePresenter result = new UKeyStatePresenter(viewProvider.b());
        UKeyStatePresenterInjector.injectSignature(result, ukOrderStateModelProvider.b());
        return result;
    }

    /**
     * Only the view is passed here. ukOrderStateModel stays unset unless it is injected later.
     */
    public static UKeyStatePresenter newInstanceFromValue(UKeyPaymentContract.UKeyPaymentView view) {
        return new UKeyStatePresenter(view);

    }

    @Override
    public UKeyStatePresenter b() {
        return this.get();
    }
}
