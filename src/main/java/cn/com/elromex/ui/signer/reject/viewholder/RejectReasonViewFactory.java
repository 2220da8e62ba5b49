/*
 * Supplies the reject-reason view by calling the module's provideView; get, provideView and
 * provideViewOf all end in provideViewNonNull. The factory caches nothing, so each call asks the
 * module again; the component wraps it in DoubleCheck to make a single view.
 */
package cn.com.elromex.ui.signer.reject.viewholder;

import cn.com.elromex.ui.signer.reject.contract.RejectReasonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RejectReasonViewFactory implements Factory<RejectReasonContract.RejectReasonView> {
  private final RejectReasonModule module;

  public RejectReasonViewFactory(RejectReasonModule module) {
    this.module = module;
  }

  @Override
  public RejectReasonContract.RejectReasonView get() {
    return provideView();
  }

  public RejectReasonContract.RejectReasonView provideView() {
    return provideViewOf(module);
  }

  public static RejectReasonContract.RejectReasonView provideViewOf(RejectReasonModule module) {
    return provideViewNonNull(module);
  }

  public static RejectReasonViewFactory create(RejectReasonModule module) {
    return new RejectReasonViewFactory(module);
  }

  public static RejectReasonContract.RejectReasonView provideViewNonNull(
      RejectReasonModule instance) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
