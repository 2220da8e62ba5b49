/*
 * Builds RevokePresenter objects: get() goes through presenter() to createPresenter, which takes a
 * view and a RevokeModel from the two stored providers. It constructs the presenter with the view
 * and then sets the model through RevokePresenterInjector. Each get() asks both providers again
 * and returns a new presenter.
 */
package cn.com.elromex.ui.signer.revoke.injection2;

import cn.com.elromex.ui.signer.revoke.contract.RevokeContract;
import cn.com.elromex.ui.signer.revoke.model.RevokeModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link RevokePresenter}.
 */
public final class RevokeActivityPresenterFactory implements Factory<RevokePresenter> {
    private Provider<RevokeContract.RevokeView> viewProvider;
    private Provider<RevokeModel> dependencyProvider;

    public RevokeActivityPresenterFactory(Provider<RevokeContract.RevokeView> viewProvider, Provider<RevokeModel> dependencyProvider) {
        this.viewProvider = viewProvider;
        this.dependencyProvider = dependencyProvider;
    }


    public RevokePresenter presenter() {
        return createPresenter(viewProvider, dependencyProvider);
    }

    public static RevokePresenter createPresenter(
            Provider<RevokeContract.RevokeView> viewProvider,
            Provider<RevokeModel> dependencyProvider) {
        // The model is written only after construction, so the presenter's constructor runs with
        // revokeModel still unset.
        RevokePresenter presenter = new RevokePresenter(viewProvider.get());
        RevokePresenterInjector.injectModel(presenter, dependencyProvider.get());
        return presenter;
    }


    /**
     * Skips the model step: the returned presenter's revokeModel stays as the constructor left it.
     */
    public static RevokePresenter presenterOf(RevokeContract.RevokeView view) {
        return new RevokePresenter(view);
    }

    @Override
    public RevokePresenter get() {
        return presenter();
    }
}
