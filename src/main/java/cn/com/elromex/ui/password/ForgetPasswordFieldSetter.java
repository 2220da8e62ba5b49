/*
 * Stores the given ForgetPasswordPresenter in a ForgetPasswordActivity's presenter field; nothing
 * is created, checked or returned.
 */
package cn.com.elromex.ui.password;

import cn.com.elromex.ui.password.presenter.ForgetPasswordPresenter;

public final class ForgetPasswordFieldSetter {
    public static void injectPresenter(ForgetPasswordActivity forgetPasswordActivity, ForgetPasswordPresenter presenter) {
        forgetPasswordActivity.presenter = presenter;
    }
}
