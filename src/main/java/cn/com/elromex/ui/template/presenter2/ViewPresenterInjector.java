package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.template.model.CompactInfoModel;
import cn.com.elromex.ui.template.model.TemplateInfoModel;

/**
 * Field setters for CompactPresenter, run after construction. The target fields need package or
 * wider visibility.
 */
public final class ViewPresenterInjector {
    public static void injectViewProvider(CompactPresenter instance, CompactInfoModel viewProvider) {
        instance.tempBaseFillModel = viewProvider;
    }
    public static void injectField(CompactPresenter instance, TemplateInfoModel viewProvider) {
        instance.signModel = viewProvider;
    }
}
