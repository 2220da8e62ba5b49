/*
 * Two direct field setters for CompactPresenter, one for the CompactInfoModel and one for the
 * TemplateInfoModel, each replacing any previous value without checks.
 */
package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.template.model.CompactInfoModel;
import cn.com.elromex.ui.template.model.TemplateInfoModel;

public final class ViewPresenterInjector {
    public static void injectTempBaseFillModel(CompactPresenter instance, CompactInfoModel tempBaseFillModel) {
        instance.tempBaseFillModel = tempBaseFillModel;
    }
    public static void injectSignModel(CompactPresenter instance, TemplateInfoModel signModel) {
        instance.signModel = signModel;
    }
}
