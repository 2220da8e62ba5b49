/*
 * Hands an AlivePresenter to an AliveFragment by writing it straight into the fragment's presenter
 * field.
 */
package cn.com.elromex.ui.verified;

import cn.com.elromex.ui.verified.presenter.AlivePresenter;

public final class AliveFragmentInjector {
  public static void injectPresenter(AliveFragment target, AlivePresenter presenter) {
    target.presenter = presenter;
  }
}
