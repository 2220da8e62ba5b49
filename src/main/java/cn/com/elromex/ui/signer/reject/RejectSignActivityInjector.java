/*
 * Stores a presenter straight into the sign activity's presenter field, after the activity has
 * been constructed.
 */
package cn.com.elromex.ui.signer.reject;

import cn.com.elromex.ui.signer.reject.presenter.RejectSignPresenter;

public final class RejectSignActivityInjector {
  public static void injectPresenter(RejectSignActivity instance, RejectSignPresenter presenter) {
    instance.presenter = presenter;
  }
}
