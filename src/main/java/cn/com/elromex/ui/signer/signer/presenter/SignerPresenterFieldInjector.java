package cn.com.elromex.ui.signer.signer.presenter;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.signer.signer.model.ContactListModel;

public final class SignerPresenterFieldInjector {

    /**
     * Despite the method name, this sets addSigneModel.
     */
    public static void setPresenterContext(ContactListPresenter presenter, AddSignerModel field) {
        presenter.addSigneModel = field;
    }

    /**
     * Sets contactListModel on an already constructed presenter.
     */
    public static void setPresenterModel(ContactListPresenter presenter, ContactListModel field) {
        presenter.contactListModel = field;
    }
}
