/*
 * Stores the given ChangePhonePresenter, as is, in a PhoneChangeActivity's presenter field,
 * replacing any earlier one.
 */
package cn.com.elromex.ui.account;

import cn.com.elromex.ui.account.presenter.ChangePhonePresenter;

public final class PhoneChangeActivity_MembersInjector {
  public static void injectPresenter(PhoneChangeActivity instance, ChangePhonePresenter presenter) {
    instance.presenter = presenter;
  }
}
