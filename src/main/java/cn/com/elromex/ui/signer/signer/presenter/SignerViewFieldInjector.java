package cn.com.elromex.ui.signer.signer.presenter;

import cn.com.elromex.ui.contract.model.TemplateModel;
import cn.com.elromex.ui.signer.signer.model.CreateModel;
import cn.com.elromex.ui.signer.signer.model.SignerModel;

/**
 * Each setter writes one SignPresenter field: setViewContext sets createModel, setViewModel sets
 * signerModel, and setViewTemplate sets templateModel.
 */
public final class SignerViewFieldInjector {

    public static void setViewContext(SignPresenter presenter, CreateModel model){
        presenter.createModel = model;
    }

    public static void setViewModel(SignPresenter presenter, SignerModel model){
        presenter.signerModel = model;
    }

    public static void setViewTemplate(SignPresenter presenter, TemplateModel model){
        presenter.templateModel = model;
    }
}
