package cn.com.elromex.ui.password.presenter;

import cn.com.elromex.ui.password.model.ModifyPasswordModel;

/**
 * Writes modifyModel on the presenter, replacing any earlier value. A null instance throws
 * NullPointerException.
 */
public final class ModifyPasswdPresenterInjector {

  public static void injectModel(ModifyPasswordPresenter instance,
      ModifyPasswordModel model) {
    instance.modifyModel=model;
  }
}
