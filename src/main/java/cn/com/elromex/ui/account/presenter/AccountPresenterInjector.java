/*
 * Completes a ChangePhonePresenter after it is built by writing the given model straight into its
 * changePhoneModel field.
 */
package cn.com.elromex.ui.account.presenter;

import cn.com.elromex.ui.account.model.ChangePhoneModel;

public final class AccountPresenterInjector {
  public static void injectRepository(ChangePhonePresenter instance, ChangePhoneModel repository) {
    instance.changePhoneModel = repository;
  }
}
