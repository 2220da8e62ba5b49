/*
 * Assigns the model to a presenter's verifyTruthModel field; PresenterFactory.create and
 * VerifyTruthComponent both use it.
 */
package cn.com.elromex.ui.truth.presenter;

import cn.com.elromex.ui.truth.model.VerifyTruthModel;

public final class PresenterInjector {
  public static void injectRepository(VerifyTruthPresenter instance, VerifyTruthModel repository) {
    instance.verifyTruthModel = repository;
  }
}
