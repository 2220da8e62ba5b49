/*
 * Completes a LogoutPresenter after it is built by writing the given model into its logoutModel
 * field.
 */
package cn.com.elromex.ui.account.presenter;

import cn.com.elromex.ui.account.model.LogoutModel;

public final class ThirdAccountPresenterInjector {
  public static void injectRepository(LogoutPresenter instance, LogoutModel repository) {
    instance.logoutModel = repository;
  }
}
