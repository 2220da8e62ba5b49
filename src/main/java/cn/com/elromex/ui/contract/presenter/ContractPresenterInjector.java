/*
 * Writes dependencies straight into ContainPresenter's fields, one static setter per model, as
 * ContractPresenterFactory does right after construction. No setter checks its argument, so a null
 * is stored as given.
 */
package cn.com.elromex.ui.contract.presenter;

import cn.com.elromex.ui.contract.model.ContainModel;
import cn.com.elromex.ui.home.model.OperateModel;
import cn.com.elromex.ui.signer.signer.model.CreateModel;

public final class ContractPresenterInjector {
    public static void injectModel(ContainPresenter instance, ContainModel containModel) {
        instance.containModel = containModel;
    }

    public static void injectOperateModel(ContainPresenter instance, OperateModel operateModel) {
        instance.operateModel = operateModel;
    }

    public static void injectCreateModel(ContainPresenter instance, CreateModel createModel) {
        instance.createModel = createModel;
    }
}
