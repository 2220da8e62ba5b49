/*
 * Writes a VerifyModel into a SignPWOnePresenter's signPWOneModel field; SignerPresenterFactory
 * calls it right after constructing the presenter.
 */
package cn.com.elromex.ui.signpw.inject;

import cn.com.elromex.ui.signpw.model.VerifyModel;

public final class SignerPresenterInjector {
  public static void injectModel(SignPWOnePresenter instance, VerifyModel model) {
    instance.signPWOneModel = model;
  }
}
