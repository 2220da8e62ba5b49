/*
 * Writes a contract-notice presenter straight into the activity's presenter field, with no checks.
 */
package cn.com.elromex.ui.message;

import cn.com.elromex.ui.my.presenter.ContractNoticePresenter;

public final class ContractNoticeInjector {
    public static void injectPresenter(ContractNoticeActivity contractNoticeActivity, ContractNoticePresenter presenter) {
        contractNoticeActivity.presenter = presenter;
    }
}
