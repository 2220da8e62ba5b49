/*
 * Turns a HeadViewCaster into a Factory of HeadContract.View. The instance get, provideInstance
 * and the static proxy form one chain, and PictureCropComponentImpl builds the factory through
 * create.
 */
package cn.com.elromex.ui.crop.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cn.com.elromex.ui.crop.contract.HeadContract;

/**
 * Supplies HeadContract.View from HeadViewCaster.asView(). No caching here; the component wraps
 * it in DoubleCheck.
 */
public final class ProvidesCropPresenterFactory implements Factory<HeadContract.View> {
  private final HeadViewCaster module;

  public ProvidesCropPresenterFactory(HeadViewCaster module) {
    this.module = module;
  }

  @Override public HeadContract.View get() {
    return provideInstance(module);
  }

  public static HeadContract.View provideInstance(HeadViewCaster module) {
    return proxyProvideCropPresenter(module);
  }

  public static ProvidesCropPresenterFactory create(HeadViewCaster module) {
    return new ProvidesCropPresenterFactory(module);
  }

  public static HeadContract.View proxyProvideCropPresenter(HeadViewCaster instance) {
    // When asView() returns null this throws NullPointerException with the message, so callers
    // never receive a null view.
    return Preconditions.checkNotNull(
        instance.asView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
