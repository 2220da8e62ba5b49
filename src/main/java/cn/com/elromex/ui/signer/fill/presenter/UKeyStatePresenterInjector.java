package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;

public final class UKeyStatePresenterInjector {
    /**
     * Stores the model as given. A null argument is stored unchanged.
     */
    public static void injectSignature(UKeyStatePresenter instance, PaymentStateModel ukOrderStateModel) {
        instance.ukOrderStateModel = ukOrderStateModel;
    }
}
