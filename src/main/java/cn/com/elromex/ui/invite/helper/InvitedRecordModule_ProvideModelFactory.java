/*
 * Supplies an InvitedRecordContract.View by calling getContractView() on the
 * InvitedRecordViewHelper. The methods get(), createModel() and provideModel() all lead into
 * provideNonNullModel.
 */
package cn.com.elromex.ui.invite.helper;

import cn.com.elromex.ui.invite.contract.InvitedRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitedRecordModule_ProvideModelFactory implements Factory<InvitedRecordContract.View> {
  private final InvitedRecordViewHelper module;

  public InvitedRecordModule_ProvideModelFactory(InvitedRecordViewHelper module) {
    this.module = module;
  }

  /**
   * Calls getContractView() again on every get(); any caching is left to a wrapper such as the
   * component's DoubleCheck.
   */
  @Override
  public InvitedRecordContract.View get() {
    return createModel();
  }

  public InvitedRecordContract.View createModel() {
    return provideModel(module);
  }

  public static InvitedRecordContract.View provideModel(InvitedRecordViewHelper instance) {
    return provideNonNullModel(instance);
  }

  public static InvitedRecordModule_ProvideModelFactory create(InvitedRecordViewHelper module) {
    return new InvitedRecordModule_ProvideModelFactory(module);
  }

  public static InvitedRecordContract.View provideNonNullModel(InvitedRecordViewHelper instance) {
    // A null contract view throws NullPointerException here instead of reaching the presenter.
    return Preconditions.checkNotNull(instance.getContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
