/*
 * Assigns a LaunchPresenter directly to LaunchActivity's presenter field, overwriting any value
 * already there.
 */
package cn.com.elromex.ui.signer.launch;

import cn.com.elromex.ui.signer.launch.presenter.LaunchPresenter;

public final class LaunchActivityInjector {

    public static void injectPresenter(LaunchActivity launchActivity, LaunchPresenter launchPresenter) {
        launchActivity.presenter = launchPresenter;
    }
}
