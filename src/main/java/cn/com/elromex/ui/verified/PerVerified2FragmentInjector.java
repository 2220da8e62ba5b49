/*
 * Gives a PerVerified2Fragment its RealNameVerifyPresenter by assigning it directly to the
 * fragment's presenter field.
 */
package cn.com.elromex.ui.verified;

import cn.com.elromex.ui.verified.presenter.RealNameVerifyPresenter;

public final class PerVerified2FragmentInjector {
  public static void injectPresenter(PerVerified2Fragment target, RealNameVerifyPresenter presenter) {
    target.presenter = presenter;
  }
}
