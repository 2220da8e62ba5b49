/*
 * Holds the one setter the factory uses to place a SealModel into the createSealModel field of
 * CreateSealPresenter.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.model.SealModel;

public final class CreateSealPresenterMembersInjector {
    public static void injectModel(CreateSealPresenter createSealPresenter, SealModel sealModel) {
        createSealPresenter.createSealModel = sealModel;
    }
}
