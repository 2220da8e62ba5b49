/*
 * Stores the given ResetPasswordPresenter in a ResetPasswordActivity's presenter field; nothing is
 * created, checked or returned.
 */
package cn.com.elromex.ui.password;

import cn.com.elromex.ui.password.presenter.ResetPasswordPresenter;

public final class ResetPasswordFieldSetter {
    public static void injectPresenter(ResetPasswordActivity resetPasswordActivity, ResetPasswordPresenter presenter) {
        resetPasswordActivity.presenter = presenter;
    }
}
