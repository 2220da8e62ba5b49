/*
 * Gives a CompanyManualActivity its CompanyManualPresenter by assigning it directly to the
 * activity's presenter field.
 */
package cn.com.elromex.ui.verified;

import cn.com.elromex.ui.verified.presenter.CompanyManualPresenter;

public final class CompanyManualActivityInjector {
  public static void injectPresenter(CompanyManualActivity target, CompanyManualPresenter presenter) {
    target.presenter = presenter;
  }
}
