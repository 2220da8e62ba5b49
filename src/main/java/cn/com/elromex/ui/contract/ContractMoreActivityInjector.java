/*
 * Writes a ContractSignPresenter into a ContractMoreActivity's presenter field;
 * DaggerContractSignComponent calls this from its inject method for that activity.
 */
package cn.com.elromex.ui.contract;

import cn.com.elromex.ui.contract.presenter.ContractSignPresenter;

public final class ContractMoreActivityInjector {
  public static void injectPresenter(ContractMoreActivity instance, ContractSignPresenter presenter) {
    instance.presenter = presenter;
  }
}
