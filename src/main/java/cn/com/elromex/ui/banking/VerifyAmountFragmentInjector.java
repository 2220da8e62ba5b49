/*
 * Writes the VerifyAmountPresenter into the fragment's presenter field, replacing any value
 * already set.
 */
package cn.com.elromex.ui.banking;

import cn.com.elromex.ui.signer.fill.presenter.VerifyAmountPresenter;

public final class VerifyAmountFragmentInjector {
    public static void injectPresenter(VerifyAmountFragment instance, VerifyAmountPresenter presenter) {
        instance.presenter = presenter;
    }
}
