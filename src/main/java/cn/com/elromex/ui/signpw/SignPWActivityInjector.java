/*
 * Static setter that stores a SignPWPresenter in SignPWActivity's presenter field;
 * DaggerSignPWComponent calls it during inject.
 */
package cn.com.elromex.ui.signpw;

import cn.com.elromex.ui.signpw.inject.SignPWPresenter;

/**
 * dagger injector 对象
 */
public final class SignPWActivityInjector {
    public static void setPresenter(SignPWActivity instance, SignPWPresenter presenter) {
        instance.presenter = presenter;
    }

}
