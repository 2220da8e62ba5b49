/*
 * Builds RevokeReasonPresenter objects: get() delegates through presenter() to createPresenter,
 * which reads one view and one RevokeReasonModel from the stored providers. It passes the view to
 * the constructor and then assigns the model through RevokeTaskPresenterInjector. Nothing is
 * cached, so each get() makes a fresh presenter and asks both providers again.
 */
package cn.com.elromex.ui.signer.revoke.injection2;

import cn.com.elromex.ui.signer.revoke.contract.RevokeReasonContract;
import cn.com.elromex.ui.signer.revoke.model.RevokeReasonModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link RevokeReasonPresenter}.
 */
public final class RevokeTaskPresenterFactory implements Factory<RevokeReasonPresenter> {
    private Provider<RevokeReasonContract.RevokeReasonView> viewProvider;
    private Provider<RevokeReasonModel> dependencyProvider;

    public RevokeTaskPresenterFactory(
            Provider<RevokeReasonContract.RevokeReasonView> viewProvider,
            Provider<RevokeReasonModel> dependencyProvider) {
        this.viewProvider = viewProvider;
        this.dependencyProvider = dependencyProvider;
    }


    public RevokeReasonPresenter presenter() {
        return createPresenter(viewProvider, dependencyProvider);
    }

    public static RevokeReasonPresenter createPresenter(
            Provider<RevokeReasonContract.RevokeReasonView> viewProvider,
            Provider<RevokeReasonModel> dependencyProvider) {
        // The presenter must exist before its model can be written, so revokeReasonModel is still
        // unset while the constructor runs.
        RevokeReasonPresenter presenter = new RevokeReasonPresenter(viewProvider.get());
        RevokeTaskPresenterInjector.injectModel(presenter, dependencyProvider.get());
        return presenter;
    }


    /**
     * Constructs from the view only; revokeReasonModel is not assigned on this path.
     */
    public static RevokeReasonPresenter presenterOf(RevokeReasonContract.RevokeReasonView view) {
        return new RevokeReasonPresenter(view);
    }

    @Override
    public RevokeReasonPresenter get() {
        return presenter();
    }
}
