/*
 * Injects a HomePresenter into HomeFragment by assigning its presenter field directly.
 */
package cn.com.elromex.ui.home;

import cn.com.elromex.ui.home.presenter.HomePresenter;

public final class HomeFragmentPresenterBinder {

    public static void setPresenter(HomeFragment target, HomePresenter presenter) {
        target.presenter = presenter;
    }
}
