/*
 * Assigns CompanyTransferPresenter's companyModel field directly; FillTaskFactory calls it right
 * after construction.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.model.PublicTransferModel;

public final class FillTaskInjector {
    public static void injectCompanyModel(CompanyTransferPresenter instance, PublicTransferModel companyModel) {
        instance.companyModel = companyModel;
    }
}
