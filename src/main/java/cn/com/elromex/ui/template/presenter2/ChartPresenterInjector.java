/*
 * Sets signModel on a TemplatePresenter by direct field assignment after construction.
 */
package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.template.model.TemplateInfoModel;

public final class ChartPresenterInjector {
    public static void injectSignModel(TemplatePresenter instance, TemplateInfoModel signModel) {
        instance.signModel = signModel;
    }
}
