package cn.com.elromex.ui.signer.signature.injection;

import cn.com.elromex.ui.my.model.SignModel;
import cn.com.elromex.ui.signer.signature.model.SignWriteService;

/**
 * This class performs field injection on {@link SignWritePresenter}.
 **/
public final class SignWritePresenterInjector {

    /**
     * Writes the presenter's fields directly, replacing any earlier value: injectModel sets
     * signService, injectCreateSignModel sets createSignModel.
     */
    public static void injectModel(SignWritePresenter presenter, SignWriteService service) {
        presenter.signService = service;
    }

    public static void injectCreateSignModel(SignWritePresenter presenter, SignModel createSignModel) {
        presenter.createSignModel = createSignModel;
    }
}
