/*
 * Assigns an already built presenter into an InvitedRecordActivity's field and does nothing else
 * with it.
 */
package cn.com.elromex.ui.invite;

import cn.com.elromex.ui.invite.presenter.InvitedRecordPresenter;

public final class InvitedRecordActivityInjector {
  public static void injectPresenter(InvitedRecordActivity instance,
      InvitedRecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
