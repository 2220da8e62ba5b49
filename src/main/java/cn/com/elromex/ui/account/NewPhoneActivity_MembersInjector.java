/*
 * Assigns the given PhoneChangePresenter to a NewPhoneActivity's presenter field, replacing any
 * earlier one.
 */
package cn.com.elromex.ui.account;

import cn.com.elromex.ui.account.presenter.PhoneChangePresenter;

public final class NewPhoneActivity_MembersInjector {
  public static void injectPresenter(NewPhoneActivity instance, PhoneChangePresenter presenter) {
    instance.presenter = presenter;
  }
}
