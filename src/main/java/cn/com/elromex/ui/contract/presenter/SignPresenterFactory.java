/*
 * Builds ContractSignPresenter objects. get() passes the four stored providers to newInstance,
 * which constructs the presenter with a SignContract.View2 and then sets its SignModel,
 * CreateModel and TemplateModel through SignPresenterInjector. Each provider is asked once per
 * call, so every presenter gets whatever that provider returns at that moment. The one-argument
 * newInstance yields a presenter holding only its view.
 */
package cn.com.elromex.ui.contract.presenter;

import cn.com.elromex.ui.contract.model.SignModel;
import cn.com.elromex.ui.contract.model.TemplateModel;
import cn.com.elromex.ui.contract.view.SignContract;
import cn.com.elromex.ui.signer.signer.model.CreateModel;

import javax.inject.Provider;

public final class SignPresenterFactory implements dagger.internal.Factory<ContractSignPresenter> {
    private Provider<SignContract.View2> viewProvider;
    private Provider<SignModel> signModelProvider;
    private Provider<CreateModel> createModelProvider;
    private Provider<TemplateModel> templateModelProvider;

    public SignPresenterFactory(Provider<SignContract.View2> viewProvider, Provider<SignModel> signModelProvider,
                                Provider<CreateModel> createModelProvider, Provider<TemplateModel> templateModelProvider) {
        this.viewProvider = viewProvider;
        this.signModelProvider = signModelProvider;
        this.createModelProvider = createModelProvider;
        this.templateModelProvider = templateModelProvider;
    }

    @Override
    public ContractSignPresenter get() {
        return newInstance(viewProvider, signModelProvider, createModelProvider, templateModelProvider);
    }

    public static ContractSignPresenter newInstance(Provider<SignContract.View2> viewProvider,
                                                    Provider<SignModel> signModelProvider, Provider<CreateModel>
                                                            createModelProvider, Provider<TemplateModel> templateModelProvider) {
        // Because the view is a constructor argument and the three models are assigned later, the
        // ContractSignPresenter constructor runs with signModel, createModel and templateModel
        // still unset.
        ContractSignPresenter instance = new ContractSignPresenter(viewProvider.get());
        SignPresenterInjector.injectSignModel(instance, signModelProvider.get());
        SignPresenterInjector.injectCreateModel(instance, createModelProvider.get());
        SignPresenterInjector.injectTemplateModel(instance, templateModelProvider.get());
        return instance;
    }

    /**
     * No models are set on this path; the caller must assign them, for example with
     * SignPresenterInjector, before use.
     */
    public static ContractSignPresenter newInstance(SignContract.View2 view) {
        return new ContractSignPresenter(view);
    }
}
