/*
 * Assigns a BankListPresenter directly to the activity's presenter field, replacing any earlier
 * value.
 */
package cn.com.elromex.ui.banking;

import cn.com.elromex.ui.signer.fill.presenter.BankListPresenter;

public final class BankListActivityInjector {
    public static void injectPresenter(BankListActivity instance, BankListPresenter presenter) {
        instance.presenter = presenter;
    }
}
