package cn.com.elromex.ui.signer.revoke.module;

import cn.com.elromex.ui.signer.revoke.contract.RevokeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view held by the given RevokeView. Each get() asks the module again, so nothing
 * is cached here.
 */
public final class RevokeViewFactory implements Factory<RevokeContract.RevokeView> {
  private final RevokeView module;

  public RevokeViewFactory(RevokeView module) {
    this.module = module;
  }

  /** 作废的视图 */
  @Override
  public RevokeContract.RevokeView get() {
    return provideView();
  }

  /**
   * 作废的视图
   */
  public RevokeContract.RevokeView provideView() {
    return provideInstance(module);
  }

  public static RevokeContract.RevokeView provideInstance(RevokeView module) {
    return provideViewProxy(module);
  }

  /**
   * 作废的视图
   */
  public static RevokeContract.RevokeView provideViewProxy(RevokeView module) {
    // A null view from the module throws a NullPointerException with this message instead of being
    // passed on.
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RevokeViewFactory create(RevokeView module) {
    return new RevokeViewFactory(module);
  }
}
