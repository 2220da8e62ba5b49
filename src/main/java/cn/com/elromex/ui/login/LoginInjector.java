/*
 * Assigns a supplied presenter to the login activity's presenter field by direct field write, with
 * no null check.
 */
package cn.com.elromex.ui.login;

import cn.com.elromex.ui.login.presenter.LoginPresenter;

public final class LoginInjector {
    public static void injectPresenter(LoginActivity loginActivity, LoginPresenter presenter) {
        loginActivity.loginPresenter = presenter;
    }
}
