/*
 * Produces EditUKeySealPresenter instances, passing the view to the constructor and the
 * UkeySealModel to PresenterFieldInjector.injectEditUKeySealModel afterwards. Each get() calls
 * both providers once and returns a new object.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.UkeySealContract;
import cn.com.elromex.ui.my.model.UkeySealModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditUKeySealPresenterFactory implements Factory<EditUKeySealPresenter> {
    private Provider<UkeySealContract.UkeySealView> viewProvider;
    private Provider<UkeySealModel> modelProvider;

    public EditUKeySealPresenterFactory(Provider<UkeySealContract.UkeySealView> viewProvider, Provider<UkeySealModel> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public EditUKeySealPresenter get() {
        return newInstance(this.viewProvider, this.modelProvider);
    }

    public static EditUKeySealPresenter newInstance(Provider<UkeySealContract.UkeySealView> viewProvider, Provider<UkeySealModel> modelProvider) {
        EditUKeySealPresenter editUKeySealPresenter = new EditUKeySealPresenter(viewProvider.get());
        // The model is handed to PresenterFieldInjector rather than to a per-presenter injector as
        // in the other factories here. It is applied only after the constructor has run.
        PresenterFieldInjector.injectEditUKeySealModel(editUKeySealPresenter, modelProvider.get());
        return editUKeySealPresenter;
    }

    public static EditUKeySealPresenter newInstance(UkeySealContract.UkeySealView ukeySealView) {
        return new EditUKeySealPresenter(ukeySealView);
    }
}
