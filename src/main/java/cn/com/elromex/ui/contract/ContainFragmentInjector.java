/*
 * Assigns a ContainPresenter to a ContainFragment's package-visible presenter field, so
 * DaggerContainComponent can set it after the fragment exists.
 */
package cn.com.elromex.ui.contract;

import cn.com.elromex.ui.contract.presenter.ContainPresenter;

public final class ContainFragmentInjector {
  public static void injectPresenter(ContainFragment instance, ContainPresenter presenter) {
    instance.presenter = presenter;
  }
}
