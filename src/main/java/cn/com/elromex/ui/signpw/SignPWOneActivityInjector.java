/*
 * Static setter that stores a SignPWOnePresenter in SignPWOneActivity's presenter field;
 * DaggerSignPWOneComponent calls it during inject.
 */
package cn.com.elromex.ui.signpw;

import cn.com.elromex.ui.signpw.inject.SignPWOnePresenter;

/**
 * dagger injector 对象
 */
public final class SignPWOneActivityInjector {

    public static void setPresenter(SignPWOneActivity instance, SignPWOnePresenter presenter) {
        instance.presenter = presenter;
    }
}
