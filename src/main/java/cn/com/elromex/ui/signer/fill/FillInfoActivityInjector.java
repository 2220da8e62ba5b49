/*
 * Sets FillInfoActivity's presenter field directly. DaggerFillInfoActivityComponent.injectActivity
 * calls it with each newly built presenter.
 */
package cn.com.elromex.ui.signer.fill;

import cn.com.elromex.ui.signer.fill.presenter.FillInfoPresenter;

public final class FillInfoActivityInjector {
  /**
   * Injects members into the given instance.
   */
  public static void setPresenter(FillInfoActivity instance, FillInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
