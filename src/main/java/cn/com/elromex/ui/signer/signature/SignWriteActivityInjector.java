package cn.com.elromex.ui.signer.signature;

import cn.com.elromex.ui.signer.signature.injection.SignWritePresenter;

/**
 * This class performs field injection on {@link SignWriteActivity}.
 **/
public final class SignWriteActivityInjector {

    /**
     * Sets the presenter field directly. The activity must not use presenter before this runs.
     */
    public static void injectPresenter(SignWriteActivity signWriteActivity, SignWritePresenter presenter) {
        signWriteActivity.presenter = presenter;
    }
}
