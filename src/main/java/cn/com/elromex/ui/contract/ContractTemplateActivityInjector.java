/*
 * Writes a TemplateContractPresenter into a ContractTemplateActivity's presenter field;
 * DaggerContractTemplateComponent calls this when it injects the activity.
 */
package cn.com.elromex.ui.contract;

import cn.com.elromex.ui.contract.presenter.TemplateContractPresenter;

public final class ContractTemplateActivityInjector {
  public static void injectPresenter(ContractTemplateActivity instance, TemplateContractPresenter presenter) {
    instance.presenter = presenter;
  }
}
