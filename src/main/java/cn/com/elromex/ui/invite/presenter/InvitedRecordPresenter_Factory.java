package cn.com.elromex.ui.invite.presenter;

import cn.com.elromex.ui.invite.contract.InvitedRecordContract;
import cn.com.elromex.ui.invite.model.InvitedRecordModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitedRecordPresenter_Factory implements Factory<InvitedRecordPresenter> {
  private Provider<InvitedRecordContract.View> viewProvider;

  private Provider<InvitedRecordModel> helperProvider;

  public InvitedRecordPresenter_Factory(Provider<InvitedRecordContract.View> viewProvider, Provider<InvitedRecordModel> helperProvider) {
    this.viewProvider = viewProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public InvitedRecordPresenter get() {
    return createPresenter();
  }

  public InvitedRecordPresenter createPresenter() {
    return create(viewProvider, helperProvider);
  }

  /**
   * Calls get() on each provider once per presenter. The helper is injected after construction, so
   * the constructor cannot rely on model.
   */
  public static InvitedRecordPresenter create(Provider<InvitedRecordContract.View> viewProvider, Provider<InvitedRecordModel> helperProvider) {
    InvitedRecordPresenter instance = new InvitedRecordPresenter(viewProvider.get());
    InvitedRecordPresenterInjector.injectHelper(instance, helperProvider.get());
    return instance;
  }

  /**
   * Constructor only: model stays unset until InvitedRecordPresenterInjector.injectHelper runs, as
   * the generated component does.
   */
  public static InvitedRecordPresenter newInstance(InvitedRecordContract.View model) {
    return new InvitedRecordPresenter(model);
  }
}
