/*
 * Puts the given UkeyPayPresenter into a UKOrderDetailActivity's presenter field, replacing
 * whatever was there.
 */
package cn.com.elromex.ui.order;

import cn.com.elromex.ui.my.presenter.UkeyPayPresenter;

public final class UKOrderDetailActivityInjector {
    public static void injectPresenter(UKOrderDetailActivity instance, UkeyPayPresenter presenter) {
        instance.presenter = presenter;
    }
}
