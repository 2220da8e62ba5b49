/*
 * Writes the given presenter straight into the fragment's presenter field, unchecked.
 */
package cn.com.elromex.ui.my;

import cn.com.elromex.ui.my.presenter.UserCenterPresenter;

public final class MyFragmentInjector {
    public static void injectPresenter(MyFragment target, UserCenterPresenter object) {
        target.presenter = object;
    }
}
