/*
 * Stores a PaymentStateModel in UKeyStatePresenter's ukOrderStateModel field, the step that
 * follows construction in UKeyStatePresenterFactory.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;

public final class UKeyStatePresenterInjector {
    public static void injectUkOrderStateModel(UKeyStatePresenter instance, PaymentStateModel ukOrderStateModel) {
        instance.ukOrderStateModel = ukOrderStateModel;
    }
}
