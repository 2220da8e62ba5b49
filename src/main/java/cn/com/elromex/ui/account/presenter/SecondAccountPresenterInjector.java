/*
 * Completes a FingerSetPresenter after it is built by writing the given model into its
 * fingerSetModel field.
 */
package cn.com.elromex.ui.account.presenter;

import cn.com.elromex.ui.account.model.FingerSetModel;

public final class SecondAccountPresenterInjector {
  public static void injectRepository(FingerSetPresenter instance, FingerSetModel repository) {
    instance.fingerSetModel = repository;
  }
}
