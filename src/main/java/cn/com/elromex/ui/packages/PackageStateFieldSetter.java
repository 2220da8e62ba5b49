/*
 * inject stores the given PaymentPresenter in a PackageStateActivity's presenter field, replacing
 * any earlier one.
 */
package cn.com.elromex.ui.packages;

import cn.com.elromex.ui.signer.fill.presenter.PaymentPresenter;

public final class PackageStateFieldSetter {
    public static void inject(PackageStateActivity instance, PaymentPresenter presenter) {
        instance.presenter = presenter;
    }
}
