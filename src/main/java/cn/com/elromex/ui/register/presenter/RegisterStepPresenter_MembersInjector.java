/*
 * Assigns registerPwModel on an already built RegisterPwPresenter by direct field write;
 * RegisterStepPresenter_Factory calls it straight after construction.
 */
package cn.com.elromex.ui.register.presenter;

import cn.com.elromex.ui.register.repository.RegisterPwModel;

public final class RegisterStepPresenter_MembersInjector {
  public static void injectRegisterPwModel(RegisterPwPresenter instance, RegisterPwModel model) {
    instance.registerPwModel = model;
  }
}
