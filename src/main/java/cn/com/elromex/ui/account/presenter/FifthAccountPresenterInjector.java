/*
 * Holds two field setters that complete a BindWechatPresenter after it is built. One stores a
 * BindWXModel in settingsModel, the other a LoginModel in loginModel.
 */
package cn.com.elromex.ui.account.presenter;

import cn.com.elromex.ui.account.model.BindWXModel;
import cn.com.elromex.ui.login.model.LoginModel;

public final class FifthAccountPresenterInjector {
  public static void injectRepository(BindWechatPresenter instance, BindWXModel repository) {
    instance.settingsModel = repository;
  }

  public static void injectLoginRepository(BindWechatPresenter instance, LoginModel repository) {
    instance.loginModel = repository;
  }
}
