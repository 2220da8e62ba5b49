package cn.com.elromex.ui.newsign;

import cn.com.elromex.ui.my.presenter.SealManagePresenter;

/**
 * Called by SealManageComponent in ui.my.di to hand the activity its presenter.
 */
public final class SealManageActivityMembersInjector {
    /**
     * Sets the presenter field directly, so that field cannot be private.
     */
    public static void injectPresenter(SealManageActivity instance, SealManagePresenter presenter) {
        instance.presenter = presenter;
    }
}
