package cn.com.elromex.ui.contract.presenter;

import cn.com.elromex.ui.contract.model.SignModel;
import cn.com.elromex.ui.contract.model.TemplateModel;
import cn.com.elromex.ui.signer.signer.model.CreateModel;

/**
 * Direct field setters for ContractSignPresenter. injectSignModel stores a SignModel in the
 * contractModel field, and none of them check for null.
 */
public final class SignPresenterInjector {
    public static void injectSignModel(ContractSignPresenter instance, SignModel contractModel) {
        instance.signModel = contractModel;
    }

    public static void injectCreateModel(ContractSignPresenter instance, CreateModel createModel) {
        instance.createModel = createModel;
    }

    public static void injectTemplateModel(ContractSignPresenter instance, TemplateModel templateModel) {
        instance.templateModel = templateModel;
    }
}
