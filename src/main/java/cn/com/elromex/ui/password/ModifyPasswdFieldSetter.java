/*
 * Stores the given ModifyPasswordPresenter in a ModifyPasswdActivity's presenter field; nothing is
 * created, checked or returned.
 */
package cn.com.elromex.ui.password;

import cn.com.elromex.ui.password.presenter.ModifyPasswordPresenter;

public final class ModifyPasswdFieldSetter {
    public static void injectPresenter(ModifyPasswdActivity modifyPasswdActivity, ModifyPasswordPresenter presenter) {
        modifyPasswdActivity.presenter = presenter;
    }
}
