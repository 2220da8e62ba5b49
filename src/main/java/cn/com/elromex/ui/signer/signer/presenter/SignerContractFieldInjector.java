/*
 * Assigns a SignerModel to the signerModel field of a SignInfoPresenter that has already been
 * constructed with its view.
 */
package cn.com.elromex.ui.signer.signer.presenter;

import cn.com.elromex.ui.signer.signer.model.SignerModel;

public final class SignerContractFieldInjector {

    public static void injectSignerModel(SignInfoPresenter presenter,SignerModel model){
        presenter.signerModel = model;
    }
}
