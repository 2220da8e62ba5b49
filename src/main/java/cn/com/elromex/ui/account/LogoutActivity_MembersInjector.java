package cn.com.elromex.ui.account;

import cn.com.elromex.ui.account.presenter.LogoutPresenter;

public final class LogoutActivity_MembersInjector {
  /**
   * Writes the field directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(LogoutActivity instance, LogoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
