package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.template.model.SignerInfoModel;

/**
 * Setters for DisorderPresenter's model fields, applied after construction. The fields need
 * package or wider visibility.
 */
public final class SignPresenterInjector {
    public static void injectSignerField(DisorderPresenter instance, AddSignerModel textProvider) {
        instance.addSigneModel = textProvider;
    }

    public static void injectSignField(DisorderPresenter instance, SignerInfoModel FieldProvider) {
        instance.templateDisorderModel = FieldProvider;
    }
}
