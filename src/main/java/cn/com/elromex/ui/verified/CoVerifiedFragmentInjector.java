/*
 * Gives a CoVerifiedFragment its ComVerPresenter by assigning the presenter directly into the
 * fragment's field.
 */
package cn.com.elromex.ui.verified;

import cn.com.elromex.ui.verified.presenter.ComVerPresenter;

public final class CoVerifiedFragmentInjector {
  public static void injectPresenter(CoVerifiedFragment target, ComVerPresenter presenter) {
    target.presenter = presenter;
  }
}
