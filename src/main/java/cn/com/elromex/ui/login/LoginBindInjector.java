/*
 * Writes the given presenter straight into the login-bind activity's presenter field, with no
 * construction or checks.
 */
package cn.com.elromex.ui.login;

import cn.com.elromex.ui.login.presenter.LoginPresenter;

public final class LoginBindInjector {
    public static void injectPresenter(LoginBindActivity loginBindActivity, LoginPresenter loginPresenter) {
        loginBindActivity.loginPresenter = loginPresenter;
    }
}
