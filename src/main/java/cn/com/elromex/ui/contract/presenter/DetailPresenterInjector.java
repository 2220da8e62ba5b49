/*
 * Sets TemplateContractPresenter's templateModel field directly, with no null check.
 */
package cn.com.elromex.ui.contract.presenter;

import cn.com.elromex.ui.contract.model.TemplateModel;

public final class DetailPresenterInjector {
    public static void injectTemplateModel(TemplateContractPresenter instance, TemplateModel templateModel) {
        instance.templateModel = templateModel;
    }
}
