package cn.com.elromex.ui.newsign;

import cn.com.elromex.ui.my.presenter.SignPresenter;

/**
 * Called by the CreateSignActivity component in ui.my.di to hand the activity its presenter.
 */
public final class CreateSignActivityInjector {
    /**
     * Sets the presenter field directly, so that field cannot be private.
     */
    public static void injectPresenter(CreateSignActivity createSignActivity, SignPresenter presenter) {
        createSignActivity.presenter = presenter;
    }
}
