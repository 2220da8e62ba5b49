/*
 * Builds AddSignerPresenter instances as a Dagger Factory: the view goes through the constructor,
 * and the AddSignerModel is set afterwards through SignerModelFieldInjector. get passes the two
 * held Providers to the static provideInstance, which calls each once, so every get yields a new
 * presenter. newModelInstance builds a presenter from a view only, leaving addSigneModel for the
 * caller to set.
 */
package cn.com.elromex.ui.signer.signer.presenter;

import cn.com.elromex.ui.signer.signer.contract.AddSignerContract;
import cn.com.elromex.ui.signer.signer.model.AddSignerModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignerModelInjector implements Factory<AddSignerPresenter> {
    private Provider<AddSignerContract.View2> viewProvider;
    private Provider<AddSignerModel> addSignerModelProvider;

    public SignerModelInjector(Provider<AddSignerContract.View2> viewProvider, Provider<AddSignerModel> addSignerModelProvider) {
        this.viewProvider = viewProvider;
        this.addSignerModelProvider = addSignerModelProvider;
    }

    @Override
    public AddSignerPresenter get() {
        return provideInstance(viewProvider, addSignerModelProvider);
    }

    public static AddSignerPresenter provideInstance(Provider<AddSignerContract.View2> viewProvider,
            Provider<AddSignerModel> addSignerModelProvider) {
        AddSignerPresenter presenter = new AddSignerPresenter(viewProvider.get());
        // Field injection runs after construction, so the constructor cannot rely on the model
        // from this provider.
        SignerModelFieldInjector.injectAddSigneModel(presenter, addSignerModelProvider.get());
        return presenter;
    }

    public static AddSignerPresenter newModelInstance(AddSignerContract.View2 view){
        return new AddSignerPresenter(view);
    }
}
