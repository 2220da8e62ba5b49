/*
 * Sets a VerifyTruthActivity's presenter field; VerifyTruthComponent calls it while injecting the
 * activity.
 */
package cn.com.elromex.ui.truth;

import cn.com.elromex.ui.truth.presenter.VerifyTruthPresenter;

public final class VerifyTruthActivityInjector {
  public static void injectPresenter(VerifyTruthActivity instance, VerifyTruthPresenter presenter) {
    instance.presenter = presenter;
  }
}
