/*
 * Assigns an AddSignerModel to the addSigneModel field of an AddSignerPresenter that was built
 * with its view.
 */
package cn.com.elromex.ui.signer.signer.presenter;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;

public final class SignerModelFieldInjector {

    public static void injectAddSigneModel(AddSignerPresenter presenter,AddSignerModel addSigneModel){
        presenter.addSigneModel = addSigneModel;
    }

}
