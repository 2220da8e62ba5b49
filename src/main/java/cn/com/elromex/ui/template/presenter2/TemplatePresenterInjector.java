package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;

public final class TemplatePresenterInjector {

    /**
     * Assigns the field directly, so addSigneModel cannot be private.
     */
    public static void injectAddSigneModel(AddSignerPresenter instance,
                                    AddSignerModel addSigneModel) {
        instance. addSigneModel = addSigneModel;
  }
}
