/*
 * Writes an EnterpriseUkeyModel into the sealManageModel field of SealManagePresenter.
 * SealManagePresenterFactory uses it after construction.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.model.EnterpriseUkeyModel;

public final class SealManagePresenterMembersInjector {
    public static void injectSealManageModel(SealManagePresenter sealManagePresenter, EnterpriseUkeyModel enterpriseUkeyModel) {
        sealManagePresenter.sealManageModel = enterpriseUkeyModel;
    }
}
