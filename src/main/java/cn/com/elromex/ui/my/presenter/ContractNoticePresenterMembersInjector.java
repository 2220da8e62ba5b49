/*
 * Static setters that write models into a ContractNoticePresenter's fields. The factory calls them
 * right after construction, injectModel first and then injectCreateModel.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.model.CompactNoticeModel;
import cn.com.elromex.ui.signer.signer.model.CreateModel;

public final class ContractNoticePresenterMembersInjector {
    /**
     * Replaces contractNoticeModel with the given value, null included.
     */
    public static void injectModel(ContractNoticePresenter contractNoticePresenter, CompactNoticeModel compactNoticeModel) {
        contractNoticePresenter.contractNoticeModel = compactNoticeModel;
    }

    /**
     * injectCreateModel sets createModel with the CreateModel from the signer package, independently
     * of contractNoticeModel.
     */
    public static void injectCreateModel(ContractNoticePresenter contractNoticePresenter, CreateModel createModel) {
        contractNoticePresenter.createModel = createModel;
    }
}
