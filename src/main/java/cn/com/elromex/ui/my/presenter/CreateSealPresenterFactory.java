/*
 * Creates CreateSealPresenter objects. The view from one provider goes to the constructor, then a
 * SealModel from the other is assigned to the presenter's createSealModel field. Each get() builds
 * a new presenter.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.SealContract;
import cn.com.elromex.ui.my.model.SealModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateSealPresenterFactory implements Factory<CreateSealPresenter> {
    private Provider<SealContract.SealView> viewProvider;
    private Provider<SealModel> modelProvider;

    public CreateSealPresenterFactory(Provider<SealContract.SealView> viewProvider, Provider<SealModel> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public CreateSealPresenter get() {
        return newInstance(this.viewProvider, this.modelProvider);
    }

    public static CreateSealPresenter newInstance(Provider<SealContract.SealView> viewProvider, Provider<SealModel> modelProvider) {
        // The view provider is called before the model provider, and the model is set only after
        // construction finishes.
        CreateSealPresenter createSealPresenter = new CreateSealPresenter(viewProvider.get());
        CreateSealPresenterMembersInjector.injectModel(createSealPresenter, modelProvider.get());
        return createSealPresenter;
    }

    /**
     * Leaves createSealModel unassigned; only the provider-based overload injects it.
     */
    public static CreateSealPresenter newInstance(SealContract.SealView sealView) {
        return new CreateSealPresenter(sealView);
    }
}
