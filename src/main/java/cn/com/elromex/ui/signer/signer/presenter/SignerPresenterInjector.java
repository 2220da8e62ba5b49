/*
 * Builds ContactListPresenter instances as a Dagger Factory. The view goes through the
 * constructor, and the presenter then receives two models through SignerPresenterFieldInjector.
 * get forwards the three held Providers to the static provideInstance, so instance and static
 * callers share one construction path. Each Provider is called once per presenter, so every get
 * returns a new presenter.
 */
package cn.com.elromex.ui.signer.signer.presenter;

import cn.com.elromex.ui.signer.signer.contract.ContactListContract;
import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.signer.signer.model.ContactListModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignerPresenterInjector implements Factory<ContactListPresenter> {
    private Provider<ContactListContract.View2> viewProvider;
    private Provider<ContactListModel> contactListModelProvider;
    private Provider<AddSignerModel> addSignerModelProvider;

    public SignerPresenterInjector(Provider<ContactListContract.View2> viewProvider, Provider<ContactListModel> contactListModelProvider, Provider<AddSignerModel> addSignerModelProvider) {
        this.viewProvider = viewProvider;
        this.contactListModelProvider = contactListModelProvider;
        this.addSignerModelProvider = addSignerModelProvider;
    }

    @Override
    public ContactListPresenter get() {
        return provideInstance(viewProvider, contactListModelProvider, addSignerModelProvider);
    }

    public static ContactListPresenter provideInstance(Provider<ContactListContract.View2> viewProvider,
            Provider<ContactListModel> contactListModelProvider, Provider<AddSignerModel> addSignerModelProvider) {
        // The view is the only constructor argument, so both model fields are still unset while
        // the constructor runs.
        ContactListPresenter presenter = new ContactListPresenter(viewProvider.get());
        // The contact list model is injected before the add-signer model. Both are set before the
        // presenter is returned, so callers of get always receive both models.
        SignerPresenterFieldInjector.injectContactListModel(presenter, contactListModelProvider.get());
        SignerPresenterFieldInjector.injectAddSigneModel(presenter, addSignerModelProvider.get());
        return presenter;
    }

    /**
     * Returns a presenter with both model fields unset; the caller must inject them through
     * SignerPresenterFieldInjector before using them.
     */
    public static ContactListPresenter newPresenterInstance(ContactListContract.View2 view){
        return new ContactListPresenter(view);
    }
}
