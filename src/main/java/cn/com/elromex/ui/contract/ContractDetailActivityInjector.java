/*
 * Writes the given DetailPresenter into a ContractDetailActivity's presenter field;
 * DaggerContractDetailComponent calls this when it injects the activity.
 */
package cn.com.elromex.ui.contract;

import cn.com.elromex.ui.contract.presenter.DetailPresenter;

public final class ContractDetailActivityInjector {
  public static void injectPresenter(ContractDetailActivity instance, DetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
