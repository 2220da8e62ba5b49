/*
 * Injects a MainPresenter into HomeActivity by writing its presenter field directly.
 */
package cn.com.elromex.ui.home;

import cn.com.elromex.ui.home.presenter.MainPresenter;

public final class HomeActivityPresenterBinder {

    public static void setPresenter(HomeActivity target, MainPresenter presenter) {
        target.presenter = presenter;
    }
}
