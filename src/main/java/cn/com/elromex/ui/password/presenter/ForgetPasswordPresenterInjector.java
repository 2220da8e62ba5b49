/*
 * Sets the presenter's model fields directly. The injectModel overload is chosen by the model
 * argument's static type, and each overload writes its own field, so passing a RegisterModel never
 * touches forgetPasswordModel. A null instance throws NullPointerException.
 */
package cn.com.elromex.ui.password.presenter;

import cn.com.elromex.ui.password.model.ForgetPasswordModel;
import cn.com.elromex.ui.register.repository.RegisterModel;

public final class ForgetPasswordPresenterInjector {

  public static void injectModel(ForgetPasswordPresenter instance,
      ForgetPasswordModel model) {
    instance.forgetPasswordModel=model;
  }

  public static void injectModel(ForgetPasswordPresenter instance,
      RegisterModel model) {
    instance.registerModel=model;
  }
}
