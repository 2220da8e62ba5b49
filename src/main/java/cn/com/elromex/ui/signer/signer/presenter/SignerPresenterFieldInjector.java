/*
 * Holds two static setters that fill the model fields of a constructed ContactListPresenter, one
 * for its ContactListModel and one for its AddSignerModel. Neither setter reads the other's field,
 * so they can be called in either order.
 */
package cn.com.elromex.ui.signer.signer.presenter;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.signer.signer.model.ContactListModel;

public final class SignerPresenterFieldInjector {

    /**
     * Sets addSigneModel on an already constructed presenter.
     */
    public static void injectAddSigneModel(ContactListPresenter presenter, AddSignerModel addSigneModel) {
        presenter.addSigneModel = addSigneModel;
    }

    public static void injectContactListModel(ContactListPresenter presenter, ContactListModel contactListModel) {
        presenter.contactListModel = contactListModel;
    }
}
