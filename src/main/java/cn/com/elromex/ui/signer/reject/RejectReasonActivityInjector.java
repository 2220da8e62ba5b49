/*
 * Stores a presenter straight into the activity's presenter field, after the activity has been
 * constructed.
 */
package cn.com.elromex.ui.signer.reject;

import cn.com.elromex.ui.signer.reject.presenter.RejectReasonPresenter;

public final class RejectReasonActivityInjector {
  public static void injectPresenter(RejectReasonActivity instance, RejectReasonPresenter presenter) {
    instance.presenter = presenter;
  }
}
