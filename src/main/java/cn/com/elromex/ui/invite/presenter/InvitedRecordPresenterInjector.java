/*
 * Sets the model field on a presenter that already exists, after its constructor has run.
 */
package cn.com.elromex.ui.invite.presenter;

import cn.com.elromex.ui.invite.model.InvitedRecordModel;

public final class InvitedRecordPresenterInjector {
  public static void injectInvitedModel(InvitedRecordPresenter instance, InvitedRecordModel invitedModel) {
    instance.invitedModel = invitedModel;
  }
}
