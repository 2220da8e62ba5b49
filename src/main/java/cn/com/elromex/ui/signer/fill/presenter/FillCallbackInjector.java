/*
 * Sets FillInfoPresenter's fillInfoModel field by direct assignment, so FillCallbackFactory can
 * add the model after the constructor has run.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.model.CompactModel;

public final class FillCallbackInjector {
    public static void injectFillInfoModel(FillInfoPresenter instance, CompactModel fillInfoModel) {
        instance.fillInfoModel = fillInfoModel;
    }
}
