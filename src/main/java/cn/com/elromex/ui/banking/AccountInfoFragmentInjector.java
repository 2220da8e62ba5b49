/*
 * Assigns an AccountInfoPresenter straight to the fragment's presenter field, replacing any
 * earlier one.
 */
package cn.com.elromex.ui.banking;

import cn.com.elromex.ui.signer.fill.presenter.AccountInfoPresenter;

public final class AccountInfoFragmentInjector {
    public static void injectPresenter(AccountInfoFragment instance, AccountInfoPresenter presenter) {
        instance.presenter = presenter;
    }
}
