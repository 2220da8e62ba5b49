/*
 * Writes a ContractSignPresenter into a ContractSignActivity's presenter field;
 * DaggerContractSignComponent calls this from its inject method for that activity.
 */
package cn.com.elromex.ui.contract;

import cn.com.elromex.ui.contract.presenter.ContractSignPresenter;

public final class ContractSignActivityInjector {
  public static void injectPresenter(ContractSignActivity instance, ContractSignPresenter presenter) {
    instance.presenter = presenter;
  }
}
