/*
 * Assigns a SignPWModel straight into a presenter's signPWModel field, as the post-construction
 * step of SignerFactory.
 */
package cn.com.elromex.ui.signpw.inject;

import cn.com.elromex.ui.signpw.model.SignPWModel;

public final class SignerInjector {
  public static void injectModel(SignPWPresenter instance, SignPWModel model) {
    instance.signPWModel = model;
  }
}
