/*
 * Sets the fragment's presenter field to the given VerifyAmountPresenter2, replacing any earlier
 * value.
 */
package cn.com.elromex.ui.banking;

import cn.com.elromex.ui.signer.fill.presenter.VerifyAmountPresenter2;

public final class CompleteFragmentInjector {
    public static void injectPresenter(CompleteFragment instance, VerifyAmountPresenter2 presenter) {
        instance.presenter = presenter;
    }
}
