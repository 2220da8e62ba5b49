package cn.com.elromex.ui.newsign;

import cn.com.elromex.ui.my.presenter.CreateSealPresenter;

/**
 * Called by the CreateSealActivity component in ui.my.di to hand the activity its presenter.
 */
public final class CreateSealActivityInjector {
    /**
     * Sets the presenter field directly, so that field cannot be private.
     */
    public static void injectPresenter(CreateSealActivity createSealActivity, CreateSealPresenter presenter) {
        createSealActivity.presenter = presenter;
    }
}
