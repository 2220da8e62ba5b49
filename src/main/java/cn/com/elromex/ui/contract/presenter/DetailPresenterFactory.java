/*
 * Builds TemplateContractPresenter objects. get() hands both stored providers to newInstance,
 * which constructs the presenter with a view from the first provider and then sets its
 * templateModel through DetailPresenterInjector. Each call draws new values from both providers.
 * The one-argument newInstance returns a presenter with only its view, its templateModel left
 * unset.
 */
package cn.com.elromex.ui.contract.presenter;

import cn.com.elromex.ui.contract.model.TemplateModel;
import cn.com.elromex.ui.contract.view.TemplateContract;

public final class DetailPresenterFactory implements dagger.internal.Factory<TemplateContractPresenter> {
    private javax.inject.Provider<TemplateContract.View2> viewProvider;
    private javax.inject.Provider<TemplateModel> templateModelProvider;

    public DetailPresenterFactory(javax.inject.Provider<TemplateContract.View2> viewProvider,
                                  javax.inject.Provider<TemplateModel> templateModelProvider) {
        this.viewProvider = viewProvider;
        this.templateModelProvider = templateModelProvider;
    }

    @Override
    public TemplateContractPresenter get() {
        return newInstance(viewProvider, templateModelProvider);
    }

    public static TemplateContractPresenter newInstance(javax.inject.Provider<TemplateContract.View2>
                                                                viewProvider, javax.inject.Provider<TemplateModel> templateModelProvider) {
        // Construction comes before injection, so the TemplateContractPresenter constructor runs
        // while templateModel is still unset.
        TemplateContractPresenter instance = new TemplateContractPresenter(viewProvider.get());
        DetailPresenterInjector.injectTemplateModel(instance, templateModelProvider.get());
        return instance;
    }

    public static TemplateContractPresenter newInstance(TemplateContract.View2 view) {
        return new TemplateContractPresenter(view);
    }
}
