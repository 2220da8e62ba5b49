/*
 * Field setters for DisorderPresenter: each writes one model straight into the presenter's field,
 * overwriting any earlier value, with no null check.
 */
package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.template.model.SignerInfoModel;

public final class SignPresenterInjector {
    public static void injectAddSigneModel(DisorderPresenter instance, AddSignerModel addSigneModel) {
        instance.addSigneModel = addSigneModel;
    }

    public static void injectTemplateDisorderModel(DisorderPresenter instance, SignerInfoModel templateDisorderModel) {
        instance.templateDisorderModel = templateDisorderModel;
    }
}
