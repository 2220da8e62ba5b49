/*
 * Turns an UploadFileViewProvider into a Dagger Factory of UploadFileContract.View2. Both get()
 * and provideInstance route through provideNonNull, which calls the module's provideView.
 */
package cn.com.elromex.ui.signer.launch.module;

import cn.com.elromex.ui.signer.launch.contract.UploadFileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadModuleFactory implements Factory<UploadFileContract.View2> {
  private final UploadFileViewProvider module;

  public UploadModuleFactory(UploadFileViewProvider module) {
    // No null check here; a null module surfaces as a NullPointerException on the first get().
    this.module = module;
  }

  @Override
  public UploadFileContract.View2 get() {
    return provideInstance(module);
  }

  public static UploadFileContract.View2 provideInstance(UploadFileViewProvider module) {
    return provideNonNull(module);
  }

  public static UploadModuleFactory create(UploadFileViewProvider module) {
    return new UploadModuleFactory(module);
  }

  public static UploadFileContract.View2 provideNonNull(UploadFileViewProvider instance) {
    // A null view from the module stops here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
