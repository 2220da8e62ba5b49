/*
 * Assigns a presenter to RegisterPwActivity's presenter field;
 * DaggerRegisterPwActivityComponent.injectActivity calls it during injection.
 */
package cn.com.elromex.ui.register;

import cn.com.elromex.ui.register.presenter.RegisterPwPresenter;

public final class RegisterPwActivityInjector {

    public static void injectPresenter(RegisterPwActivity activity, RegisterPwPresenter presenter) {
        activity.presenter = presenter;
    }
}
