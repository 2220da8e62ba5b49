/*
 * Builds SignInfoPresenter instances as a Dagger Factory by constructor-injecting the view and
 * then field-injecting the SignerModel through SignerContractFieldInjector. get forwards the held
 * Providers to the static provideInstance. provideInstance calls each Provider once per presenter,
 * so every get returns a new presenter. newContractInstance builds a presenter from a view alone,
 * leaving signerModel unset until a caller injects it.
 */
package cn.com.elromex.ui.signer.signer.presenter;

import cn.com.elromex.ui.signer.signer.contract.SignerContract;
import cn.com.elromex.ui.signer.signer.model.SignerModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignerContractInjector implements Factory<SignInfoPresenter> {
    private Provider<SignerContract.View2> viewProvider;
    private Provider<SignerModel> signerModelProvider;

    public SignerContractInjector(Provider<SignerContract.View2> viewProvider, Provider<SignerModel> signerModelProvider) {
        this.viewProvider = viewProvider;
        this.signerModelProvider = signerModelProvider;
    }

    @Override
    public SignInfoPresenter get() {
        return provideInstance(viewProvider, signerModelProvider);
    }

    public static SignInfoPresenter provideInstance(Provider<SignerContract.View2> viewProvider,
            Provider<SignerModel> signerModelProvider) {
        SignInfoPresenter presenter = new SignInfoPresenter(viewProvider.get());
        // The model is set only after the constructor returns, so the constructor cannot see the
        // model supplied by signerModelProvider.
        SignerContractFieldInjector.injectSignerModel(presenter, signerModelProvider.get());
        return presenter;
    }

    public  static SignInfoPresenter newContractInstance(SignerContract.View2 view){
        return new SignInfoPresenter(view);
    }
}
