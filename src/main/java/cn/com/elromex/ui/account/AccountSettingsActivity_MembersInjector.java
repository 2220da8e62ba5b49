package cn.com.elromex.ui.account;

import cn.com.elromex.ui.account.presenter.BindWechatPresenter;

public final class AccountSettingsActivity_MembersInjector {
  /**
   * Writes the field directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(AccountSettingsActivity instance, BindWechatPresenter presenter) {
    instance.presenter = presenter;
  }
}
