package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;

public final class TemplatePresenterInjector {

    /**
     * Assigns the field directly, so addSignerModel cannot be private.
     */
    public static void injectSigner(AddSignerPresenter instance,
                                    AddSignerModel signerProvider) {
        instance. addSignerModel = signerProvider;
  }
}
