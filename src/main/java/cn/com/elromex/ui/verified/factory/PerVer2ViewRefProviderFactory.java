/*
 * Supplies the UploadContract.UploadView2 of a PerVer2ViewRef module to Dagger. get() calls
 * provideInstance, which calls provideChecked, where asPerVer2View is read from the stored module.
 */
package cn.com.elromex.ui.verified.factory;

import cn.com.elromex.ui.verified.contract.UploadContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerVer2ViewRefProviderFactory implements Factory<UploadContract.UploadView2> {
  private final PerVer2ViewRef module;

  public PerVer2ViewRefProviderFactory(PerVer2ViewRef module) {
    this.module = module;
  }

  @Override
  public UploadContract.UploadView2 get() {
    return provideInstance(module);
  }

  public static UploadContract.UploadView2 provideInstance(PerVer2ViewRef module) {
    return provideChecked(module);
  }

  public static PerVer2ViewRefProviderFactory create(PerVer2ViewRef module) {
    return new PerVer2ViewRefProviderFactory(module);
  }

  public static UploadContract.UploadView2 provideChecked(PerVer2ViewRef module) {
    // Should asPerVer2View return null, checkNotNull throws a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(module.asPerVer2View(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
