/*
 * Writes PaymentPresenter's packageStateModel and ukOrderStateModel fields directly. The two
 * setters are independent; each replaces only its own field and stores whatever reference it is
 * given, null included.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.model.PackagePayStateModel;
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;

public final class PaymentPresenterInjector {
    public static void injectPackageStateModel(PaymentPresenter instance, PackagePayStateModel packageStateModel) {
        instance.packageStateModel = packageStateModel;
    }

    public static void injectUkOrderStateModel(PaymentPresenter instance, PaymentStateModel ukOrderStateModel) {
        instance.ukOrderStateModel = ukOrderStateModel;
    }
}
