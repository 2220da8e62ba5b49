package cn.com.elromex.ui.signer.revoke.injection2;

import cn.com.elromex.ui.signer.revoke.model.RevokeModel;

/**
 * This class performs field injection on {@link RevokePresenter}.
 **/
public final class RevokePresenterInjector {

    /**
     * Writes presenter.revokeModel directly; calling again replaces the earlier model.
     */
    public static void injectModel(RevokePresenter presenter, RevokeModel model) {
        presenter.revokeModel = model;
    }
}
