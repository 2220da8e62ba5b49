package cn.com.elromex.ui.newsign;

import cn.com.elromex.ui.my.presenter.SealPresenter;

/**
 * Called by the CreateUkeySealActivity component in ui.my.di to hand the activity its presenter.
 */
public final class CreateUkeySealActivityInjector {
    /**
     * Sets the presenter field directly, so that field cannot be private.
     */
    public static void injectPresenter(CreateUkeySealActivity createUkeySealActivity, SealPresenter presenter) {
        createUkeySealActivity.presenter = presenter;
    }
}
