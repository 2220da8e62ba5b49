/*
 * Creates SignWritePresenter objects from three providers: get() calls presenter(), which passes
 * the stored providers to createPresenter. createPresenter reads a view, a SignWriteService and a
 * SignModel, builds the presenter from the view and then sets the two models through
 * SignWritePresenterInjector. Every get() asks each provider again and returns a new presenter.
 */
package cn.com.elromex.ui.signer.signature.injection;

import cn.com.elromex.ui.my.model.SignModel;
import cn.com.elromex.ui.signer.signature.contract.SignWriteContract;
import cn.com.elromex.ui.signer.signature.model.SignWriteService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link SignWritePresenter}.
 */
public final class SignWritePresenterFactory implements Factory<SignWritePresenter> {
    private Provider<SignWriteContract.View2> viewProvider;
    /**
     * Feeds the presenter's signService field.
     */
    private Provider<SignWriteService> dependencyProvider;
    /**
     * Feeds the presenter's createSignModel field, the second value injected after construction.
     */
    private Provider<SignModel> createSignModelProvider;

    public SignWritePresenterFactory(Provider<SignWriteContract.View2> viewProvider, Provider<SignWriteService> dependencyProvider, Provider<SignModel> createSignModelProvider) {
        this.viewProvider = viewProvider;
        this.dependencyProvider = dependencyProvider;
        this.createSignModelProvider = createSignModelProvider;
    }

    @Override
    public SignWritePresenter get() {
        return presenter();
    }

    public SignWritePresenter presenter() {
        return createPresenter(viewProvider, dependencyProvider, createSignModelProvider);
    }

    public static SignWritePresenter createPresenter(Provider<SignWriteContract.View2> viewProvider,
                                                     Provider<SignWriteService> dependencyProvider,
                                                     Provider<SignModel> createSignModelProvider) {
        // The view is the only constructor argument. signService and createSignModel are set
        // afterwards, so the constructor cannot use them.
        SignWritePresenter presenter = new SignWritePresenter(viewProvider.get());
        // signService is written before createSignModel, and each injector call replaces any value
        // already in the field.
        SignWritePresenterInjector.injectModel(presenter, dependencyProvider.get());
        SignWritePresenterInjector.injectCreateSignModel(presenter, createSignModelProvider.get());
        return presenter;
    }

    /**
     * Takes the view only, so signService and createSignModel stay unset unless the caller injects
     * them, as the component's injectPresenter does.
     */
    public static SignWritePresenter presenterOf(SignWriteContract.View2 view) {
        return new SignWritePresenter(view);
    }
}
