/*
 * Builds SignPresenter instances as a Dagger Factory. A CreateContract.View2 is passed to the
 * constructor, and the SignerModel, CreateModel and TemplateModel are then set on the presenter's
 * fields through SignerViewFieldInjector. get passes the four held Providers to the static
 * provideInstance. That method draws one value from each Provider per call, so each get builds a
 * new presenter with its own lookups.
 */
package cn.com.elromex.ui.signer.signer.presenter;

import cn.com.elromex.ui.contract.model.TemplateModel;
import cn.com.elromex.ui.signer.signer.contract.CreateContract;
import cn.com.elromex.ui.signer.signer.model.CreateModel;
import cn.com.elromex.ui.signer.signer.model.SignerModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignerViewInjector implements Factory<SignPresenter> {
    private Provider<CreateContract.View2> viewProvider;
    private Provider<SignerModel> signerModelProvider;
    private Provider<CreateModel> createModelProvider;
    private Provider<TemplateModel> templateModelProvider;

    public SignerViewInjector(Provider<CreateContract.View2> viewProvider,
            Provider<SignerModel> signerModelProvider, Provider<CreateModel> createModelProvider,
            Provider<TemplateModel> templateModelProvider) {
        this.viewProvider = viewProvider;
        this.signerModelProvider = signerModelProvider;
        this.createModelProvider = createModelProvider;
        this.templateModelProvider = templateModelProvider;
    }

    @Override
    public SignPresenter get() {
        return provideInstance(viewProvider, signerModelProvider, createModelProvider, templateModelProvider);
    }

    public static SignPresenter provideInstance(Provider<CreateContract.View2> viewProvider,
            Provider<SignerModel> signerModelProvider, Provider<CreateModel> createModelProvider,
            Provider<TemplateModel> templateModelProvider) {
        // Only the view is available during construction; the three models arrive after the
        // constructor has returned.
        SignPresenter presenter = new SignPresenter(viewProvider.get());
        // The models are injected as signer, create and then template. Each setter touches one
        // field, so changing the order would not change the result.
        SignerViewFieldInjector.injectSignerModel(presenter, signerModelProvider.get());
        SignerViewFieldInjector.injectCreateModel(presenter, createModelProvider.get());
        SignerViewFieldInjector.injectTemplateModel(presenter, templateModelProvider.get());
        return presenter;
    }

    /**
     * Skips all three models; a presenter built this way has null model fields until they are
     * injected.
     */
    public static SignPresenter newViewInstance(CreateContract.View2 view){
        return new SignPresenter(view);
    }
}
