/*
 * Sets a login presenter's model by writing its field directly; it runs after the presenter is
 * constructed.
 */
package cn.com.elromex.ui.login.presenter;

import cn.com.elromex.ui.login.model.LoginModel;

public final class LoginPresenterInjector {
    public static void injectModel(LoginPresenter loginPresenter, LoginModel loginModel) {
        loginPresenter.loginModel = loginModel;
    }
}
