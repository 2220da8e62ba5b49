package cn.com.elromex.ui.invite.presenter;

import cn.com.elromex.ui.invite.contract.InvitedRecordContract;
import cn.com.elromex.ui.invite.model.InvitedRecordModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitedRecordPresenter_Factory implements Factory<InvitedRecordPresenter> {
  private Provider<InvitedRecordContract.View> viewProvider;

  private Provider<InvitedRecordModel> invitedModelProvider;

  public InvitedRecordPresenter_Factory(Provider<InvitedRecordContract.View> viewProvider, Provider<InvitedRecordModel> invitedModelProvider) {
    this.viewProvider = viewProvider;
    this.invitedModelProvider = invitedModelProvider;
  }

  @Override
  public InvitedRecordPresenter get() {
    return createPresenter();
  }

  public InvitedRecordPresenter createPresenter() {
    return create(viewProvider, invitedModelProvider);
  }

  /**
   * Calls get() on each provider once per presenter. The model is injected after construction, so
   * the constructor cannot rely on invitedModel.
   */
  public static InvitedRecordPresenter create(Provider<InvitedRecordContract.View> viewProvider, Provider<InvitedRecordModel> invitedModelProvider) {
    InvitedRecordPresenter instance = new InvitedRecordPresenter(viewProvider.get());
    InvitedRecordPresenterInjector.injectInvitedModel(instance, invitedModelProvider.get());
    return instance;
  }

  /**
   * Constructor only: invitedModel stays unset until InvitedRecordPresenterInjector.injectInvitedModel
   * runs, as the generated component does.
   */
  public static InvitedRecordPresenter newInstance(InvitedRecordContract.View view) {
    return new InvitedRecordPresenter(view);
  }
}
