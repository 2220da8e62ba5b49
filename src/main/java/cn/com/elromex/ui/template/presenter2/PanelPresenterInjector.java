package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.template.model.TemplateDetailModel;

public final class PanelPresenterInjector {
    /**
     * Assigns tempSignSetModel directly, so that field cannot be private.
     */
    public static void injectTempSignSetModel(SignSetPresenter instance, TemplateDetailModel tempSignSetModel) {
        instance.tempSignSetModel = tempSignSetModel;
    }
}
