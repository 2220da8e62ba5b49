/*
 * Writes the model straight into the presenter's registerModel field; RegisterPresenter_Factory
 * calls it right after constructing the presenter.
 */
package cn.com.elromex.ui.register.presenter;

import cn.com.elromex.ui.register.repository.RegisterModel;

public final class RegisterPresenter_MembersInjector {
  public static void injectRegisterModel(RegisterPresenter instance, RegisterModel model) {
    instance.registerModel = model;
  }
}
