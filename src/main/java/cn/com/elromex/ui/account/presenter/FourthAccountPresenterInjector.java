/*
 * Completes a PhoneChangePresenter after it is built by writing the given model into its
 * newPhoneModel field.
 */
package cn.com.elromex.ui.account.presenter;

import cn.com.elromex.ui.account.model.NewPhoneModel;

public final class FourthAccountPresenterInjector {
  public static void injectRepository(PhoneChangePresenter instance, NewPhoneModel repository) {
    instance.newPhoneModel = repository;
  }
}
