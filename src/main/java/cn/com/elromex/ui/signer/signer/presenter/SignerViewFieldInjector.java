package cn.com.elromex.ui.signer.signer.presenter;

import cn.com.elromex.ui.contract.model.TemplateModel;
import cn.com.elromex.ui.signer.signer.model.CreateModel;
import cn.com.elromex.ui.signer.signer.model.SignerModel;

/**
 * Each setter writes one SignPresenter field: injectCreateModel sets createModel,
 * injectSignerModel sets signerModel, and injectTemplateModel sets templateModel.
 */
public final class SignerViewFieldInjector {

    public static void injectCreateModel(SignPresenter presenter, CreateModel model){
        presenter.createModel = model;
    }

    public static void injectSignerModel(SignPresenter presenter, SignerModel model){
        presenter.signerModel = model;
    }

    public static void injectTemplateModel(SignPresenter presenter, TemplateModel model){
        presenter.templateModel = model;
    }
}
