package cn.com.elromex.ui.signer.revoke.injection2;

import cn.com.elromex.ui.signer.revoke.model.RevokeReasonModel;

/**
 * This class performs field injection on {@link RevokeReasonPresenter}.
 **/
public final class RevokeTaskPresenterInjector {

    /**
     * Writes presenter.revokeReasonModel directly; a second call replaces the earlier model.
     */
    public static void injectModel(RevokeReasonPresenter presenter, RevokeReasonModel model) {
        presenter.revokeReasonModel = model;
    }
}
