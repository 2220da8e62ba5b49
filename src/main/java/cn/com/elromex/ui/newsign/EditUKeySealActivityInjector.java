package cn.com.elromex.ui.newsign;

import cn.com.elromex.ui.my.presenter.EditUKeySealPresenter;

/**
 * Called by the EditUKeySealActivity component in ui.my.di to hand the activity its presenter.
 */
public final class EditUKeySealActivityInjector {
    /**
     * Sets the presenter field directly, so that field cannot be private.
     */
    public static void injectPresenter(EditUKeySealActivity editUKeySealActivity, EditUKeySealPresenter presenter) {
        editUKeySealActivity.presenter = presenter;
    }
}
