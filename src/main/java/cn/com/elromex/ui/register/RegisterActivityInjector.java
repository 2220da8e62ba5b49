/*
 * Assigns a presenter to RegisterActivity's presenter field;
 * DaggerRegisterActivityComponent.injectActivity calls it during injection.
 */
package cn.com.elromex.ui.register;

import cn.com.elromex.ui.register.presenter.RegisterPresenter;

public final class RegisterActivityInjector {

    public static void injectPresenter(RegisterActivity activity, RegisterPresenter presenter) {
        activity.presenter = presenter;
    }
}
