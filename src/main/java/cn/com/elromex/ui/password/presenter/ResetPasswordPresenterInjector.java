package cn.com.elromex.ui.password.presenter;

import cn.com.elromex.ui.password.model.ResetPasswordModel;

/**
 * Writes resetPasswordModel directly, overwriting any previous value. A null instance throws
 * NullPointerException.
 */
public final class ResetPasswordPresenterInjector {

  public static void injectModel(ResetPasswordPresenter instance,
      ResetPasswordModel model) {
    instance.resetPasswordModel=model;
  }
}
