package cn.com.elromex.ui.account;

import cn.com.elromex.ui.account.presenter.FingerSetPresenter;

public final class FingerPrintSetActivity_MembersInjector {
  /**
   * Writes the field directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(FingerPrintSetActivity instance, FingerSetPresenter presenter) {
    instance.presenter = presenter;
  }
}
