/*
 * Gives a ComPerVerifyFragment its ComPerPresenter by assigning the presenter directly into the
 * fragment's field.
 */
package cn.com.elromex.ui.verified;

import cn.com.elromex.ui.verified.presenter.ComPerPresenter;

public final class ComPerVerifyFragmentInjector {
  public static void injectPresenter(ComPerVerifyFragment target, ComPerPresenter presenter) {
    target.presenter = presenter;
  }
}
